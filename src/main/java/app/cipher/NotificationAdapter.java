/*
 * Feeds lock-screen notifications into swipeable list rows, after sorting them in place with
 * NotificationTimeComparator at construction. Because the sort is in place, the caller's list is
 * reordered too. A model with a name is shown as app name, title and text, with a "Content Hidden"
 * mode from the "pre_lock" preferences. A model without a name is shown by applying its
 * RemoteViews into a container. Opening a row fires its PendingIntent and then either brings up
 * the passcode page of ShowLockscreenService's pager or ends the lock screen. In both cases it
 * broadcasts a clear request and reports the position to the OnNotificationDismissListener. The
 * trash action does the same clear and report without opening anything.
 */
package app.cipher;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.swipe.SwipeLayout;

import java.util.Collections;
import java.util.List;

import style.lockscreen.iphone.ios.slidetounlock.App;
import style.lockscreen.iphone.ios.slidetounlock.R;
import style.lockscreen.iphone.ios.slidetounlock.layouts.LockiPhone_PasscodeScreenLayout;
import style.lockscreen.iphone.ios.slidetounlock.models.LockiPhone_NotiModel;
import style.lockscreen.iphone.ios.slidetounlock.services.LockiPhone_NotificationService;
import style.lockscreen.iphone.ios.slidetounlock.services.ShowLockscreenService;
import style.lockscreen.iphone.ios.slidetounlock.render.BlurLinearLayout;
import style.lockscreen.iphone.ios.slidetounlock.views.ILockMainActivity;
import style.lockscreen.iphone.ios.slidetounlock.views.TextRegularTextView;

public class NotificationAdapter extends BaseAdapter {

    private Context mContext;
    private List<LockiPhone_NotiModel> notifications;
    private OnNotificationDismissListener listener;
    private LockScreenUtils vibrationHelper = new LockScreenUtils();
    /**
     * Preferences are read at bind and tap time, so most setting changes apply without recreating
     * the adapter.
     */
    private SharedPreferences prefs;
    /**
     * This constructor flag is only one of three conditions that getView checks before enabling
     * blur.
     */
    private boolean blurEnabled = false;

    /**
     * Receives a row's position after its notification was opened or trashed and the clear
     * broadcast was sent.
     */
    public interface OnNotificationDismissListener {
        void onDismiss(int position);
    }

    /**
     * Caches a row's child views once per inflated row, stored as that row's tag.
     */
    class NotificationViewHolder {
        TextView trashText;
        TextView contentText;
        TextView titleText;
        TextView timeText;
        TextView appNameText;
        ImageView iconImage;
        FrameLayout container;
        BlurLinearLayout blurLayout;
        SwipeLayout swipeLayout;
        LinearLayout rightLayout;
        TextRegularTextView openNotificationText;
    }

    public NotificationAdapter(Context context, List<LockiPhone_NotiModel> notifications,
                               OnNotificationDismissListener listener, boolean isBlurEnable) {
        this.mContext = context;
        this.notifications = notifications;
        this.listener = listener;
        this.blurEnabled = isBlurEnable;

        prefs = App.getInstance().getSharedPreferences("pre_lock", context.MODE_PRIVATE);

        // A failing sort is only logged, and the adapter carries on with the list as it stands.
        try {
            Collections.sort(this.notifications,
                    new NotificationTimeComparator());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        try {
            // A null list gives zero rows instead of an exception.
            return notifications.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // No data object is exposed; getView reads the list directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final NotificationViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.iphone_grid_item_noti, null);
            holder = new NotificationViewHolder();

            holder.appNameText = convertView.findViewById(R.id.tv_app_name);
            holder.titleText = convertView.findViewById(R.id.tvTitle);
            holder.contentText = convertView.findViewById(R.id.text_content);
            holder.timeText = convertView.findViewById(R.id.text_time);
            holder.iconImage = convertView.findViewById(R.id.icon);
            holder.container = (FrameLayout) convertView
                    .findViewById(R.id.container);
            holder.blurLayout = (BlurLinearLayout) convertView
                    .findViewById(R.id.lnl_inforNoti);
            holder.trashText = convertView.findViewById(R.id.tv_trash);

            holder.swipeLayout = convertView.findViewById(R.id.swipe);
            holder.rightLayout = convertView.findViewById(R.id.lnlRight);

            holder.openNotificationText = convertView.findViewById(R.id.tvOpenNotification);

            // code blur item noti
            holder.blurLayout.setBlurAfterView(convertView);
            // Blur needs the constructor flag, an API level of 22 or higher, and the "blur_on"
            // preference, which defaults to false.
            if (blurEnabled && Build.VERSION.SDK_INT > 21 && prefs.getBoolean("blur_on", false)) {
                holder.blurLayout.setBlurEnabled(true);
                holder.blurLayout.setDrawingCacheEnabled(false);
                holder.blurLayout.invalidate();
                holder.blurLayout.destroyDrawingCache();
            } else {
                holder.blurLayout.setBlurEnabled(false);
            }
            convertView.setTag(holder);
        } else {
            holder = (NotificationViewHolder) convertView.getTag();
        }

        holder.swipeLayout.setClickToClose(true);
        // Drag edges are registered on every bind. A left swipe reveals lnlLeft and a right swipe
        // reveals lnlRight.
        holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left,
                holder.swipeLayout.findViewById(R.id.lnlLeft));
        holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right,
                holder.swipeLayout.findViewById(R.id.lnlRight));

        final LockiPhone_NotiModel model = notifications.get(position);
        // formatTimeAgo returns null for future or non-positive times, which TextView shows as
        // empty text.
        holder.timeText.setText(formatTimeAgo(model.getTime()));

        if (model.getName() != null) {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.titleText.setVisibility(View.VISIBLE);
            holder.appNameText.setVisibility(View.VISIBLE);
            holder.appNameText.setText(model.getAppName());

            // With "content_hidden" set, the app name still shows, but the title becomes "Content
            // Hidden" and the body is blanked.
            if (!prefs.getBoolean("content_hidden", false)) {
                holder.titleText.setText(model.getTitle());
                holder.contentText.setText(model.getName());
            } else {
                holder.titleText.setText("Content Hidden");
                holder.contentText.setText("");
            }

            // Hides any RemoteViews a recycled row showed before, so they don't appear alongside
            // the text.
            holder.container.setVisibility(View.GONE);
        } else {
            if (notifications.get(position).getRemoteViews() != null) {
                holder.contentText.setVisibility(View.GONE);
                holder.titleText.setVisibility(View.GONE);
                holder.appNameText.setVisibility(View.GONE);
                // Clears the views a recycled row added earlier before applying this model's
                // RemoteViews, so views don't pile up.
                holder.container.removeAllViewsInLayout();
                holder.container.setVisibility(View.VISIBLE);
                holder.container.addView(notifications.get(position).getRemoteViews()
                        .apply(App.getInstance(), holder.container));
                holder.container.invalidate();

                // Tapping the container only sends the PendingIntent, skipping the passcode,
                // unlock and clear handling of openNotification.
                holder.container.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            model.getPendingIntent().send();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        // The blur area and the "open" text both run openNotification with the position and model
        // captured at this bind.
        holder.blurLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotification(position, model);
            }
        });

        holder.openNotificationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotification(position, model);
            }
        });

        // If the package is not installed, getApplicationIcon throws, the error is only logged,
        // and a recycled row keeps its earlier icon.
        try {
            Drawable icon = App.getInstance().getPackageManager()
                    .getApplicationIcon(model.getPackageName());
            holder.iconImage.setImageDrawable(icon);
            holder.iconImage.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // trash noti
        holder.trashText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // send broadcast to the notification listener service
                    dismissNotification(notifications.get(position));

                    listener.onDismiss(position);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return convertView;
    }

    /**
     * Sends the PendingIntent first, so a failed send skips the clear and the listener call. If
     * "enable_pass" is set, the pager switches to page 0 and shows either the fingerprint or the
     * keypad view depending on "enable_fingerprint". If it is not set, an optional sound and
     * vibration play, the main activity finishes and the lock screen is marked inactive. Both
     * paths then broadcast the clear and call the listener.
     */
    private void openNotification(int position, LockiPhone_NotiModel model) {
        try {
            model.getPendingIntent().send();
            if (prefs.getBoolean("enable_pass", false)) {
                if (prefs.getBoolean("enable_fingerprint", false)) {
                    // Uses static views of LockiPhone_PasscodeScreenLayout, so that layout must
                    // already have created them.
                    LockiPhone_PasscodeScreenLayout.passcodeShowHideLayout.setVisibility(View.GONE);
                    LockiPhone_PasscodeScreenLayout.fingerPrintImage.setImageResource(R.drawable.fingerprint_normal);
                    LockiPhone_PasscodeScreenLayout.fingerPrintLayout.setVisibility(View.VISIBLE);
                } else {
                    LockiPhone_PasscodeScreenLayout.passcodeShowHideLayout.setVisibility(View.VISIBLE);
                    LockiPhone_PasscodeScreenLayout.fingerPrintLayout.setVisibility(View.GONE);
                }

                ShowLockscreenService.pager.setCurrentItem(0);

                // Plays a 1100 ms BounceInDown animation on the whole pager.
                YoYo.with(Techniques.BounceInDown).duration(1100).playOn(
                        ShowLockscreenService.pager);

                dismissNotification(notifications.get(position));

                listener.onDismiss(position);
            } else {
                // sound notification
                if (prefs.getBoolean("sound", false)) {
                    MediaPlayer mp = null;
                    // MediaPlayer.create returns null when it cannot prepare the sound. The
                    // completion listener releases each player once playback ends.
                    mp = MediaPlayer.create(App.getInstance(), R.raw.screen_sound);
                    if (mp != null) {
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                    }
                }

                // vibrate notification
                if (prefs.getBoolean("set_vibration", false)) {
                    vibrationHelper.vibrate(App.getInstance());
                }

                // The main activity may not be running, so it is finished only if an instance
                // exists.
                if (ILockMainActivity.getInstance() != null) {
                    ILockMainActivity.getInstance().onFinish();
                }

                ShowLockscreenService.getInstance().setLockScreenActive(false);

                dismissNotification(notifications.get(position));

                listener.onDismiss(position);

            }
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Send a broadcast to the notification listener service to delete notification
     */
    private void dismissNotification(LockiPhone_NotiModel notification) {
        Intent broadcast = new Intent(
                "com.lockIphone.NOTIFICATION_LISTENER_SERVICE");
        broadcast.putExtra("command", "clear_noti");
        // Concatenating with "" turns a null package name into the string "null" rather than a
        // missing extra.
        broadcast.putExtra("package_noti", "" + notification.getPackageName());
        // Below API 21 the notification is identified by its numeric id, and from 21 on by its key
        // string.
        if (Build.VERSION.SDK_INT < 21) {
            broadcast.putExtra("id_noti_remove", notification.getNotificationId());
        } else {
            broadcast.putExtra("id_noti_remove", notification.getNotificationKey());
        }
        App.getInstance().sendBroadcast(broadcast, LockiPhone_NotificationService.PERMISSION);
    }

    /**
     * Buckets the age using truncating integer division. For example, 30 s gives "just now", 90 s
     * gives "a minute ago", 300000 ms gives 5 and "5 minutes ago", and 70 min gives "an hour ago".
     * At 100 min, 6000000 / 3600000 = 1, giving "1 hours ago". At 30 h the result is "yesterday",
     * and at 72 h it is "3 days ago".
     */
    private static String formatTimeAgo(long time) {
        String ago;
        long now = System.currentTimeMillis();
        // Times in the future, zero or negative get no label.
        if (time > now || time <= 0) {
            return null;
        }

        final long diff = now - time;
        if (diff < 60 * 1000) {
            ago = "just now";
        } else if (diff < 2 * 60 * 1000) {
            ago = "a minute ago";
        } else if (diff < 50 * 60 * 1000) {
            ago = diff / (60 * 1000) + " minutes ago";
        } else if (diff < 90 * 60 * 1000) {
            ago = "an hour ago";
        } else if (diff < 24 * 60 * 60 * 1000) {
            ago = diff / (60 * 60 * 1000) + " hours ago";
        } else if (diff < 48 * 60 * 60 * 1000) {
            ago = "yesterday";
        } else {
            ago = diff / (24 * 60 * 60 * 1000) + " days ago";
        }
        return ago;
    }
}
