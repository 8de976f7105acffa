/*
 * Two button handlers, each taking a View, lead on from the passcode check. Turning the passcode
 * off stores false under "enable_pass" in the "pre_lock" preferences. Changing it opens the
 * set-passcode screen. Both handlers finish this screen, so back doesn't return to it.
 */
package style.lockscreen.iphone.ios.slidetounlock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.cipher.LockScreenUtils;

/** Where the passcode check leads: turn the passcode off, or set a new one. */
public class LockiPhone_SetPasscodeSettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_passcode_setting);
    }

    public void turnPasscodeOff(View view) {
        new LockScreenUtils().putBoolean(false, "enable_pass", getSharedPreferences("pre_lock", MODE_PRIVATE));
        finish();
    }

    public void changePasscode(View view) {
        startActivity(new Intent(this, LockiPhone_SetPasswordActivity.class));
        finish();
    }
}
