/*
 * Robolectric test that posts two notifications into the listener service the way the system
 * would, then drives the service through broadcasts on its ACTION. A "list_noti" command should
 * get a reply carrying a serialized list of notification models, newest first. A "clear_noti"
 * command naming a package and a key should remove that one notification. The main looper is idled
 * after each broadcast, so that both the command and any reply are delivered before the asserts
 * run.
 */
package style.lockscreen.iphone.ios.slidetounlock.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import style.lockscreen.iphone.ios.slidetounlock.models.LockiPhone_NotiModel;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Posts a notification with this title and text, at this time, to the listener, as the system does. */
    public static String post(LockiPhone_NotificationService service, int id, String title, String text, long time) {
        // The request code is the id, so each posted notification gets its own content
        // PendingIntent.
        Notification notification = new Notification.Builder(service, "default")
                .setContentTitle(title).setContentText(text)
                .setContentIntent(PendingIntent.getActivity(service, id, new Intent(Intent.ACTION_VIEW), PendingIntent.FLAG_IMMUTABLE)).setSmallIcon(android.R.drawable.ic_dialog_info).build();
        StatusBarNotification sbn = new StatusBarNotification(service.getPackageName(),
                service.getPackageName(), id, null, Process.myUid(), 0, 0, notification, Process.myUserHandle(), time);
        // The shadow records the notification as active and hands back its key; the key is
        // returned so callers can match it against model keys and name it in a clear command.
        String key = shadowOf(service).addActiveNotification(sbn);
        // Adding the notification to the shadow only stores it, so the callback is called here for
        // the service to see the post.
        service.onNotificationPosted(sbn);
        return key;
    }

    @Test
    public void listReplyHoldsBothNotificationsNewestFirstAndClearRemovesOne() {
        LockiPhone_NotificationService service = Robolectric.buildService(LockiPhone_NotificationService.class).create().get();
        // Post times 1000 and 2000 make the second notification the newer one, so it should come
        // first in the list.
        post(service, 1, "Older", "first text", 1000);
        String newer = post(service, 2, "Newer", "second text", 2000);
        final List<ArrayList<LockiPhone_NotiModel>> replies = new ArrayList<>();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            @SuppressWarnings("unchecked")
            public void onReceive(Context c, Intent intent) {
                // The command broadcasts use the same action and also reach this receiver; only
                // intents that carry "seri_noti" count as replies.
                if (intent.hasExtra("seri_noti")) replies.add((ArrayList<LockiPhone_NotiModel>) intent.getSerializableExtra("seri_noti"));
            }
        }, new IntentFilter(LockiPhone_NotificationService.ACTION));

        context.sendBroadcast(new Intent(LockiPhone_NotificationService.ACTION).putExtra("command", "list_noti"));
        // Runs the pending broadcasts (the command, then the service's reply) before replies is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<LockiPhone_NotiModel> list = replies.get(0);
        assertEquals(2, list.size());
        assertEquals("Newer", list.get(0).getTitle());
        // The model's name is expected to hold the notification's content text, not its title.
        assertEquals("second text", list.get(0).getName());
        assertEquals("Older", list.get(1).getTitle());
        assertEquals(newer, list.get(0).getNotificationKey());

        // Removes the newer notification by its key, which leaves only id 1 active.
        context.sendBroadcast(new Intent(LockiPhone_NotificationService.ACTION).putExtra("command", "clear_noti")
                .putExtra("package_noti", context.getPackageName()).putExtra("id_noti_remove", newer));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, service.getActiveNotifications().length);
        assertEquals(1, service.getActiveNotifications()[0].getId());
    }
}
