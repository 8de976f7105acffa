/*
 * A notification listener that serves the lock screen over broadcasts with action ACTION, guarded
 * by PERMISSION in both directions. The command receiver registered in onCreate() handles
 * "list_noti" and "clear_noti". Both commands, and every posted or removed notification, call
 * sendList(). sendList() snapshots getActiveNotifications() into LockiPhone_NotiModel entries and
 * broadcasts the ArrayList as a Serializable extra.
 */
package style.lockscreen.iphone.ios.slidetounlock.services;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.Collections;

import app.cipher.NotificationTimeComparator;

import style.lockscreen.iphone.ios.slidetounlock.models.LockiPhone_NotiModel;

/**
 * Answers the lock screen's notification broadcasts: "list_noti" replies with "seri_noti", the
 * active notifications newest first; "clear_noti" cancels the one whose key is in "id_noti_remove".
 * The list is sent again whenever a notification is posted, removed or cancelled.
 */
public class LockiPhone_NotificationService extends NotificationListenerService {
    /**
     * Commands coming in and the list going out share this action, so the service's own receiver
     * also gets each list broadcast. That broadcast has no "command" extra and falls through both
     * branches.
     */
    public static final String ACTION = "com.lockIphone.NOTIFICATION_LISTENER_SERVICE";
    /** The app's signature permission: only holders send to or receive from the lock screen. */
    public static final String PERMISSION = "style.lockscreen.iphone.ios.slidetounlock.permission.NOTIFICATIONS";

    private final BroadcastReceiver commandReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String command = intent.getStringExtra("command");
            if ("list_noti".equals(command)) {
                sendList();
            } else if ("clear_noti".equals(command)) {
                // The list goes out right after the cancel request; the removal callback that
                // follows sends it once more.
                cancelNotification(intent.getStringExtra("id_noti_remove"));
                sendList();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Passing PERMISSION as the broadcast permission delivers only commands from senders that
        // hold it. The null handler makes onReceive run on the main thread.
        registerReceiver(commandReceiver, new IntentFilter(ACTION), PERMISSION, null);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(commandReceiver);
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        sendList();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        sendList();
    }

    private void sendList() {
        // Only receivers holding PERMISSION get the list.
        sendBroadcast(new Intent(ACTION).putExtra("seri_noti", listNotifications()), PERMISSION);
    }

    private ArrayList<LockiPhone_NotiModel> listNotifications() {
        ArrayList<LockiPhone_NotiModel> list = new ArrayList<>();
        StatusBarNotification[] active = getActiveNotifications();
        // A null result still sends a reply, as an empty list.
        if (active == null) return list;
        PackageManager pm = getPackageManager();
        for (StatusBarNotification sbn : active) {
            Notification notification = sbn.getNotification();
            Bundle extras = notification.extras;
            // A missing text or title stays null in the model rather than becoming an empty
            // string.
            CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
            CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
            String appName;
            try {
                // The posting app's label is shown where available; a package that can't be found
                // falls back to its package name.
                appName = pm.getApplicationLabel(pm.getApplicationInfo(sbn.getPackageName(), 0)).toString();
            } catch (PackageManager.NameNotFoundException e) {
                appName = sbn.getPackageName();
            }
            list.add(new LockiPhone_NotiModel(sbn.getPostTime(), text == null ? null : text.toString(), appName,
                    title == null ? null : title.toString(), notification.contentView, notification.contentIntent,
                    sbn.getPackageName(), sbn.getId(), sbn.getKey()));
        }
        Collections.sort(list, new NotificationTimeComparator());
        return list;
    }
}
