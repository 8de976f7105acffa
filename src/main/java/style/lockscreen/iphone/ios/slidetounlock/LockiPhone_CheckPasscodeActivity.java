package style.lockscreen.iphone.ios.slidetounlock;

import android.content.SharedPreferences;
import android.widget.Toast;

import app.cipher.LockScreenUtils;

/**
 * Asks for the passcode in "pass_code" again, on the set screen's keypad. A match stores it as the
 * 4-digit passcode and returns 11; a mismatch starts over; back returns 10.
 */
public class LockiPhone_CheckPasscodeActivity extends LockiPhone_SetPasswordActivity {
    @Override
    public void addDigit(String digit) {
        if (passcode.length() != 3) {
            super.addDigit(digit);
            return;
        }
        if ((passcode + digit).equals(getIntent().getStringExtra("pass_code"))) {
            SharedPreferences prefs = getSharedPreferences("pre_lock", MODE_PRIVATE);
            LockScreenUtils utils = new LockScreenUtils();
            utils.putString(passcode + digit, "pass_save", prefs);
            utils.putString("4_digit", "type_pass_save", prefs);
            utils.putBoolean(true, "enable_pass", prefs);
            setResult(11, getIntent());
            finish();
        } else {
            Toast.makeText(this, R.string.input_again, Toast.LENGTH_SHORT).show();
            passcode = "";
            updatePinDots(passcode);
        }
    }
}
