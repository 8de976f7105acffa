/*
 * Compares notification models by their long time values only.
 */
package app.cipher;

import java.util.Comparator;

import style.lockscreen.iphone.ios.slidetounlock.models.LockiPhone_NotiModel;

/** Orders notifications newest first. */
public class NotificationTimeComparator implements Comparator<LockiPhone_NotiModel> {
    @Override
    public int compare(LockiPhone_NotiModel a, LockiPhone_NotiModel b) {
        // Passing b before a gives descending order: times 5 and 9 place 9 first.
        return Long.compare(b.getTime(), a.getTime());
    }
}
