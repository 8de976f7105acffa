package style.lockscreen.iphone.ios.slidetounlock.models;

import android.app.PendingIntent;
import android.widget.RemoteViews;

import java.io.Serializable;

/**
 * One notification as the lock screen lists it. Its RemoteViews and PendingIntent are not
 * serializable: they travel only while the extra is handed on within the process.
 */
public class LockiPhone_NotiModel implements Serializable {
    private final long time;
    private final String name;
    private final String appName;
    private final String title;
    private final transient RemoteViews remoteViews;
    private final transient PendingIntent pendingIntent;
    private final String packageName;
    private final int notificationId;
    private final String notificationKey;

    public LockiPhone_NotiModel(long time, String name, String appName, String title, RemoteViews remoteViews,
                                PendingIntent pendingIntent, String packageName, int notificationId, String notificationKey) {
        this.time = time;
        this.name = name;
        this.appName = appName;
        this.title = title;
        this.remoteViews = remoteViews;
        this.pendingIntent = pendingIntent;
        this.packageName = packageName;
        this.notificationId = notificationId;
        this.notificationKey = notificationKey;
    }

    public long getTime() {
        return time;
    }

    /** The text; null for a notification shown only as its RemoteViews. */
    public String getName() {
        return name;
    }

    public String getAppName() {
        return appName;
    }

    public String getTitle() {
        return title;
    }

    public RemoteViews getRemoteViews() {
        return remoteViews;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getNotificationKey() {
        return notificationKey;
    }
}
