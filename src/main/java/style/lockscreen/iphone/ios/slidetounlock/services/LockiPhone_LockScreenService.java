package style.lockscreen.iphone.ios.slidetounlock.services;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import style.lockscreen.iphone.ios.slidetounlock.receivers.CheckStatusChangesReceiver;

/**
 * Runs while the lock screen is switched on: screen off and on reach only receivers registered
 * at run time, so this keeps CheckStatusChangesReceiver registered for them.
 */
public class LockiPhone_LockScreenService extends Service {
    private final CheckStatusChangesReceiver receiver = new CheckStatusChangesReceiver();

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(receiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
