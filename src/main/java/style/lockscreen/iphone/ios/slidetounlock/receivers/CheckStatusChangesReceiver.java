/*
 * Shows the lock screen when the screen turns off, after a delay, and at boot. All of this happens
 * only when "enable_lock" in the "pre_lock" preferences is true. Screen off starts a countdown of
 * "set_time_lock" seconds that ends in showLockScreen, and screen on cancels it. Boot and quick
 * boot show the lock screen at once. A call-state listener, registered on the first enabled
 * broadcast, keeps inCall up to date, and no countdown starts while a call rings or is active. The
 * fields keep state between broadcasts only while the same receiver instance receives them.
 */
package style.lockscreen.iphone.ios.slidetounlock.receivers;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import style.lockscreen.iphone.ios.slidetounlock.services.LockiPhone_LockScreenService;
import style.lockscreen.iphone.ios.slidetounlock.services.ShowLockscreenService;
import style.lockscreen.iphone.ios.slidetounlock.views.ILockMainActivity;

public class CheckStatusChangesReceiver extends BroadcastReceiver {

    /**
     * Replaced on every broadcast and read later by the timer's onFinish and by showLockScreen,
     * which run after onReceive has returned.
     */
    private Context mContext;
    private CountDownTimer countdownTimer;
    private SharedPreferences preferences;
    private CallStateListener callListener;
    /**
     * Written from CallStateListener callbacks and read only on screen off.
     */
    private boolean inCall = false;

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceive(Context context, Intent mIntent) {

        if (context != null) {
            mContext = context;
            preferences = mContext.getSharedPreferences("pre_lock", Context.MODE_PRIVATE);
            // The default is false, so the receiver does nothing until the preference has been set
            // to true.
            boolean enable = preferences.getBoolean("enable_lock", false);
            if (enable) {
                // The call-state listener is registered on the first broadcast only, and inCall is
                // updated from its callbacks.
                if (callListener == null) {
                    callListener = new CallStateListener();
                    ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE)).listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
                if (mIntent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_OFF))
                {
                    if (!inCall) {
                        // The preference holds whole seconds as a string, for example "5" gives
                        // 5000 ms. The default "0" gives a zero-length timer, so onFinish runs
                        // almost at once. Text that is not a number makes parseInt throw.
                        int mCounting = 1000 * Integer.parseInt(preferences.getString("set_time_lock", "0"));
                        // The one-second interval only drives the empty onTick, and only onFinish
                        // matters. Each screen off stores its new timer here, which is the one a
                        // later screen on cancels.
                        countdownTimer = new CountDownTimer(mCounting, 1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                Log.d("wtf","OFF");
                                showLockScreen();
                            }

                        }.start();
                    }
                } else if (mIntent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_ON)) {
                    // Cancelling here drops a pending lock if the screen comes back on before the
                    // delay ends, also when a call came in meanwhile.
                    if (countdownTimer != null)
                        countdownTimer.cancel();
                } else if (mIntent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {
                    Log.d("wtf","BOOT");
                    // Boot starts LockiPhone_LockScreenService and then shows the lock screen with
                    // no delay.
                    mContext.startService(new Intent(mContext, LockiPhone_LockScreenService.class));
                    showLockScreen();
                }else if (mIntent.getAction().equalsIgnoreCase("android.intent.action.QUICKBOOT_POWERON")) {
                    Log.d("wtf","QUICKBOOT");
                    showLockScreen();
                }
            }
        }
    }

    /**
     * On API 23 and later without overlay permission, this opens the permission settings and shows
     * no lock screen. Otherwise it closes any open lock activity, activates or starts
     * ShowLockscreenService, and opens a new ILockMainActivity.
     */
    private void showLockScreen()
    {
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && !Settings.canDrawOverlays(mContext)) {
            requestOverlayPermission();
        }else {

            // onFinish is called on the current instance before a fresh activity is started below.
            if(ILockMainActivity.getInstance() != null)
            {
                ILockMainActivity.getInstance().onFinish();
            }

            // A running service instance is switched on through its flag, and startService is used
            // only when none exists.
            if (ShowLockscreenService.getInstance() != null) {
                ShowLockscreenService.getInstance().setLockScreenActive(true);
            } else {
                mContext.startService(new Intent(mContext, ShowLockscreenService.class));
            }

            Intent activityIntent = new Intent(mContext, ILockMainActivity.class);
            // NEW_TASK is needed because the receiver's context is not an Activity.
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(activityIntent);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestOverlayPermission() {
        // Checked again because this method is public and can be called without going through
        // showLockScreen.
        if (!Settings.canDrawOverlays(mContext)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + mContext.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    class CallStateListener extends PhoneStateListener
    {
        private CallStateListener() {
        }

        /**
         * Tracks whether a call is ringing or in progress.
         * @param state call state
         * @param incomingNumber incoming call phone number
         */
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Any other state value leaves inCall as it was.
            switch(state){
                case TelephonyManager.CALL_STATE_IDLE:
                    inCall = false;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    inCall = true;
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    inCall = true;
                    break;
            }

        }

    }
}
