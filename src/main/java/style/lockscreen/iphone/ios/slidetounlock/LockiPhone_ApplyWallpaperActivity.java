/*
 * Shows a full-screen pager of lock-screen wallpapers over a live clock preview. When the user
 * confirms, it stores the chosen wallpaper id and returns result code 10. setContentView triggers
 * onContentChanged, which binds the views and click listeners. setupContent then fills the pager
 * from the "wallpapers_iphone" list, starts a native ad load and launches LoadDateTask. That task
 * reads fonts, time and date off the main thread and hands the text back to the main thread. The
 * page listener keeps mPos on the visible page; apply either shows an interstitial before saving
 * that page's id or, while a rating is still required, shows the rate dialog instead.
 */
package style.lockscreen.iphone.ios.slidetounlock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import helpers.InterstitialAdCallback;
import helpers.InterstitialAdHelper;
import app.cipher.LockScreenUtils;
import helpers.RateUsManager;
import app.cipher.WallpaperPagerAdapter;

import style.lockscreen.iphone.ios.slidetounlock.views.TextRegularTextView;

public class LockiPhone_ApplyWallpaperActivity extends Activity implements View.OnClickListener {
    /**
     * These clock strings are written by LoadDateTask on a background thread and read on the main
     * thread only after the task has finished.
     */
    private String amPm;
    private TextRegularTextView cancelButton;
    private String dayOfMonth;
    private String dayOfWeek;
    private TextView dayTextView;
    InterstitialAd interstitialAd;
    NativeAd nativeAd;
    private Typeface boldTypeface;
    private String monthName;
    /**
     * Index of the wallpaper on screen. It starts from the "position" extra and follows page
     * swipes, and the id at this index is the one that gets saved.
     */
    private int mPos;
    private LockScreenUtils prefsHelper;
    private RateUsManager rateUsManager;
    private Typeface normalTypeface;
    private SharedPreferences prefs;
    private String timeText;
    private TextView timeTextView;
    /**
     * Releases both ads; either may still be null if it was never created.
     */
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Requires onContentChanged to have run first, because it uses the bound pager and text views.
     */
    private void setupContent() {
        prefs = getSharedPreferences("pre_lock", 0);
        this.prefsHelper = new LockScreenUtils();
        rateUsManager = new RateUsManager(this, "");
        // The native placement id comes from the "AD_5" preference, with a fixed default when it
        // is unset.
        String idAds = prefs.getString("AD_5", "YOUR_FB_NATIVE_PLACEMENT_ID");
        nativeAd = new NativeAd(this, idAds);
        wallpaperIds = LockScreenUtils.loadList(this, "wallpapers_iphone");
        wallpaperAdapter = new WallpaperPagerAdapter(this, wallpaperIds);
        wallpaperPager.setAdapter(wallpaperAdapter);
        wallpaperPager.setCurrentItem(mPos);
        wallpaperPager.setOnPageChangeListener(new PageChangeListener());
        normalTypeface = Typeface.createFromAsset(getAssets(), "fonts/normal-font.ttf");
        boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
        // The stored slider caption is shown as is, the default included. LoadDateTask later
        // overwrites this same view with the date.
        String nameSlider = prefs.getString("name_slide", "> Slide to unlock");
        if (nameSlider.equalsIgnoreCase("> Slide to unlock")) {
            dayTextView.setText("> Slide to unlock");
        } else {
            dayTextView.setText(nameSlider);
        }

        nativeAd.setAdListener(new AdListener() {
            public void onError(Ad ad, AdError adError) {
            }

            public void onAdLoaded(Ad ad) {
                // Only the ad this activity created is rendered. Its banner layout is inflated
                // into banner_Container, filled with icon, title and call to action, and then
                // registered for clicks. unregisterView drops any earlier registration first.
                if (nativeAd == ad) {
                    Log.d("WTF", "fb AD = loaded ");
                    FrameLayout containerView = findViewById(R.id.banner_Container);
                    View adView = View.inflate(LockiPhone_ApplyWallpaperActivity.this, R.layout.view_native_banner_fb, null);
                    containerView.setVisibility(View.VISIBLE);
                    containerView.addView(adView);
                    ImageView adIcon = adView.findViewById(R.id.iv_ad_icon_fb);
                    TextView adTitle = adView.findViewById(R.id.tv_title_fb);
                    TextView adCallToAction = adView.findViewById(R.id.tv_call_to_action_fb);
                    ViewGroup viewAdChoice = adView.findViewById(R.id.view_ad_choice);
                    NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), adIcon);
                    adTitle.setText(nativeAd.getAdTitle());
                    adCallToAction.setText(nativeAd.getAdCallToAction());
                    viewAdChoice.addView(new AdChoicesView(LockiPhone_ApplyWallpaperActivity.this, nativeAd, true));
                    nativeAd.unregisterView();
                    nativeAd.registerViewForInteraction(adView);
                }
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
        // The clock text appears only after this task completes.
        new LoadDateTask().execute();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_show_wallpager_activity);
        // Falls back to the first wallpaper when no position extra is given.
        mPos = getIntent().getIntExtra("position", 0);
        setupContent();
    }

    /**
     * setContentView calls this, so these views and listeners are ready before setupContent runs
     * in onCreate.
     */
    public void onContentChanged() {
        super.onContentChanged();
        wallpaperPager = findViewById(R.id.vpg_activity_selectwallpaper);
        timeTextView = findViewById(R.id.txv_activity_selectwallpaper_time);
        dayTextView = findViewById(R.id.txv_activity_selectwallpaper_day);
        amTextView = findViewById(R.id.txv_activity_selectwallpaper_am);
        cancelButton = findViewById(R.id.tv_cancel);
        wallpaperButton = findViewById(R.id.tv_wallpager);
        cancelButton.setOnClickListener(this);
        wallpaperButton.setOnClickListener(this);
    }

    /**
     * Cancel finishes without setting a result. Apply shows an interstitial unless the "rateus"
     * flag is 1 and the user has not rated yet; in that case only the rate dialog appears and
     * nothing is saved.
     */
    public void onClick(View v) {
        if (v == cancelButton) {
            finish();
        } else if (v == wallpaperButton) {
            int rateUs = prefs.getInt("rateus", 0);
            // For example, rateus 0 goes straight to the ad, while rateus 1 with isRated() false
            // takes the dialog path.
            if (rateUs != 1 || rateUsManager.isRated()) {
                InterstitialAdHelper.showInterstitial(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID", "YOUR_ADMOB_INTERSTITIAL_UNIT_ID", new Integer[]{1, 2}, new InterstitialAdCallback() {
                    public void onAdLoaded(int bannerHeight) {
                    }

                    public void onAdOpened(int nativeContentAppInstallAdHeight) {
                    }

                    // Kept so that onDestroy can destroy it.
                    public void onInterstitialCreated(InterstitialAd interstitialAd) {
                        LockiPhone_ApplyWallpaperActivity.this.interstitialAd = interstitialAd;
                    }

                    // Whether the ad closes or fails, the id at mPos is saved under "id_wallpaper"
                    // and result 10 is returned with the launching intent, so applying never waits
                    // on an ad being shown.
                    public void onAdClosed(int nativeContentAdAdsHeight) {
                        prefsHelper.saveString(String.valueOf(wallpaperIds.get(mPos)), "id_wallpaper", prefs);
                        setResult(10, getIntent());
                        finish();
                    }

                    public void onError(String err) {
                        prefsHelper.saveString(String.valueOf(wallpaperIds.get(mPos)), "id_wallpaper", prefs);
                        setResult(10, getIntent());
                        finish();
                    }
                });
                // Skips the rate dialog below.
                return;
            }
            showRateDialog();
        }
    }

    private void showRateDialog() {
        // The no-title feature is set before setContentView. The transparent background leaves
        // only the layout's own shape showing.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.iphone_dialog_error);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Both the OK button and the stars view open this package's store listing and mark the app
        // as rated, so the next apply tap takes the ad path.
        dialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                Toast.makeText(LockiPhone_ApplyWallpaperActivity.this, "Rate 5 stars", Toast.LENGTH_LONG).show();
                rateUsManager.markRated();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.stars).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                Toast.makeText(LockiPhone_ApplyWallpaperActivity.this, "Rate 5 stars", Toast.LENGTH_LONG).show();
                rateUsManager.markRated();
                dialog.dismiss();
            }
        });
    }

    /**
     * Writes the "sound" flag into the same "pre_lock" preferences; apply() commits in the
     * background.
     */
    public static void setSoundEnabled(Context context, boolean enabled) {
        SharedPreferences.Editor e = context.getSharedPreferences("pre_lock", 0).edit();
        e.putBoolean("sound", enabled);
        e.apply();
    }

    private ViewPager wallpaperPager;
    private WallpaperPagerAdapter wallpaperAdapter;
    private List<String> wallpaperIds;
    private TextView amTextView;
    private TextRegularTextView wallpaperButton;

    /**
     * Loads fonts and formats the clock off the main thread, then hands the strings to the views
     * on the main thread.
     */
    class LoadDateTask extends AsyncTask<Void, Void, Void> {
        private LoadDateTask() {
        }

        /**
         * This runs on the main thread, so the new Handler binds to the main looper and the posted
         * update runs there too.
         */
        protected void onPostExecute(Void results) {
            new Handler().post(new UpdateTimeRunnable());
        }

        protected Void doInBackground(Void... params) {
            normalTypeface = Typeface.createFromAsset(getAssets(), "fonts/normal-font.ttf");
            boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
            Calendar cal = Calendar.getInstance();
            dayOfMonth = String.valueOf(cal.get(Calendar.DATE));
            Date date = new Date();
            // "h" is the hour in the range 1–12 that goes with the AM/PM marker, so 00:05 is "12:05".
            timeText = new SimpleDateFormat("h:mm", Locale.US).format(date);
            amPm = new SimpleDateFormat("a", Locale.US).format(date);
            // Month and weekday names are always US English whatever the device locale; only their
            // order changes below.
            monthName = new SimpleDateFormat("MMMM", Locale.US).format(cal.getTime());
            dayOfWeek = new SimpleDateFormat("EEEE", Locale.US).format(new Date());
            // Sound is on unless the user has set it already.
            setSoundEnabled(LockiPhone_ApplyWallpaperActivity.this,
                    getSharedPreferences("pre_lock", 0).getBoolean("sound", true));
            return null;
        }

        class UpdateTimeRunnable implements Runnable {
            public void run() {
                // Calling run() rather than start() executes the update on the current thread,
                // which is the main thread here, so it may touch views.
                new Thread(new UiUpdateRunnable()).run();
            }

            class UiUpdateRunnable implements Runnable {
                public void run() {
                    timeTextView.setTypeface(normalTypeface);
                    // Vietnamese puts the day before the month, e.g. "Monday, 5 March" against
                    // "Monday, March 5". Only the second form switches to the bold font.
                    boolean lang_vn = Locale.getDefault().getLanguage().equals("vi");
                    timeTextView.setText(timeText);
                    amTextView.setText(amPm);
                    if (lang_vn) {
                        dayTextView.setText(dayOfWeek + ", " + dayOfMonth + " " + monthName);
                    } else {
                        dayTextView.setText(dayOfWeek + ", " + monthName + " " + dayOfMonth);
                        dayTextView.setTypeface(boldTypeface);
                    }
                }
            }
        }
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Keeps mPos in step with the visible page, so apply saves that wallpaper's id.
         */
        public void onPageSelected(int pos) {
            mPos = pos;
        }
    }
}
