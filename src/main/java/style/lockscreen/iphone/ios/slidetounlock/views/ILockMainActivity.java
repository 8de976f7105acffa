package style.lockscreen.iphone.ios.slidetounlock.views;

import android.app.Activity;
import android.os.Bundle;

/** The activity started along with the lock overlay; it finishes when the lock screen is unlocked. */
public class ILockMainActivity extends Activity {
    private static ILockMainActivity instance;

    /** The running activity, or null when it is not running. */
    public static ILockMainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    public void onFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
