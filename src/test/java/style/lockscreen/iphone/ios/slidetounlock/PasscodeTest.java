/*
 * Exercises the passcode screens by clicking their real digit buttons and reading the "pre_lock"
 * preferences they write. The set screen passes the typed code to a check screen. On a match, the
 * check screen stores the code, its "4_digit" type and the enabled flag, then finishes with result
 * 11, which the set screen relays. Once "enable_pass" is true, the main screen's passcode entry
 * opens the change screen instead. That screen verifies the stored code before opening settings,
 * or returns 13 when asked for a fingerprint check. Tests seed preferences first through change().
 */
package style.lockscreen.iphone.ios.slidetounlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {
    /**
     * Same file the activities use (mode 0 is MODE_PRIVATE); Robolectric gives each test a fresh
     * application, so it starts empty, which the assertion that "pass_save" is absent relies on.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pre_lock", 0);
    /**
     * Indexed by the digit each button types, so SET_KEYS[7] is the 7 key; the check screen uses
     * the same ids.
     */
    private static final int[] SET_KEYS = {R.id.btn_activity_setcpasscode_num0, R.id.btn_activity_setcpasscode_num1,
            R.id.btn_activity_setcpasscode_num2, R.id.btn_activity_setcpasscode_num3, R.id.btn_activity_setcpasscode_num4,
            R.id.btn_activity_setcpasscode_num5, R.id.btn_activity_setcpasscode_num6, R.id.btn_activity_setcpasscode_num7,
            R.id.btn_activity_setcpasscode_num8, R.id.btn_activity_setcpasscode_num9};
    /**
     * The change screen's keypad, in the same digit order but with its own ids.
     */
    private static final int[] CHANGE_KEYS = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4,
            R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9};

    private static void type(Activity activity, int[] keys, String digits) {
        // c - '0' turns '4' into index 4; only the characters 0 to 9 index inside the array,
        // anything else throws.
        for (char c : digits.toCharArray()) activity.findViewById(keys[c - '0']).performClick();
    }

    /**
     * Builds a fresh main screen each call; where its passcode button leads depends on
     * "enable_pass", which is how tests check the current entry point.
     */
    private Intent passcodeEntry() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_passcode).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void setAndConfirmStoresTheEnabledPasscodeAndPassesResult11Up() {
        Intent toSet = passcodeEntry();
        assertEquals(LockiPhone_SetPasswordActivity.class.getName(), toSet.getComponent().getClassName());
        LockiPhone_SetPasswordActivity set = Robolectric.buildActivity(LockiPhone_SetPasswordActivity.class, toSet).setup().get();
        type(set, SET_KEYS, "1234");
        // The fourth digit alone triggers the hand-over, with no confirm tap; the code travels as
        // the "pass_code" extra.
        Intent toCheck = shadowOf(set).getNextStartedActivityForResult().intent;
        assertEquals("1234", toCheck.getStringExtra("pass_code"));
        LockiPhone_CheckPasscodeActivity check = Robolectric.buildActivity(LockiPhone_CheckPasscodeActivity.class, toCheck).setup().get();
        type(check, SET_KEYS, "1234");
        assertEquals("1234", prefs.getString("pass_save", null));
        assertEquals("4_digit", prefs.getString("type_pass_save", null));
        assertTrue(prefs.getBoolean("enable_pass", false));
        assertEquals(11, shadowOf(check).getResultCode());
        assertTrue(check.isFinishing());

        // Robolectric does not route results between separately built activities, so the check
        // screen's 11 is handed back by hand.
        shadowOf(set).receiveResult(toCheck, 11, new Intent());
        assertEquals(11, shadowOf(set).getResultCode());
        assertTrue(set.isFinishing());
        // "enable_pass" is now true, so the same entry opens the change screen.
        assertEquals(LockiPhone_ChangesPassActivity.class.getName(), passcodeEntry().getComponent().getClassName());
    }

    @Test
    public void wrongConfirmationStartsOverAndBackReturns10() {
        // Builds the intent the set screen would send, to test the check screen on its own.
        Intent toCheck = new Intent(RuntimeEnvironment.getApplication(), LockiPhone_CheckPasscodeActivity.class).putExtra("pass_code", "1234");
        LockiPhone_CheckPasscodeActivity check = Robolectric.buildActivity(LockiPhone_CheckPasscodeActivity.class, toCheck).setup().get();
        type(check, SET_KEYS, "1235");
        assertEquals(check.getString(R.string.input_again), ShadowToast.getTextOfLatestToast());
        assertFalse(check.isFinishing());
        assertFalse(prefs.contains("pass_save"));
        // A mismatch clears the typed digits and keeps the screen open, so the next four keys are
        // a fresh attempt.
        assertTrue(check.passcode.isEmpty());
        type(check, SET_KEYS, "1234");
        assertEquals("1234", prefs.getString("pass_save", null));

        // A new instance: back before any match reports result 10.
        check = Robolectric.buildActivity(LockiPhone_CheckPasscodeActivity.class, toCheck).setup().get();
        check.onBackPressed();
        assertEquals(10, shadowOf(check).getResultCode());
    }

    /**
     * Stores an enabled passcode whose type picks the change screen's input (dots or text field),
     * then builds the screen with the given intent, whose extras pick what a match does.
     */
    private LockiPhone_ChangesPassActivity change(String type, String pass, Intent intent) {
        prefs.edit().putString("type_pass_save", type).putString("pass_save", pass).putBoolean("enable_pass", true).commit();
        return Robolectric.buildActivity(LockiPhone_ChangesPassActivity.class, intent).setup().get();
    }

    private static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Each call takes one entry off the started-activity queue; null when nothing was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void changeScreenChecksFourAndSixDigitCodesOnTheirLastDigit() {
        LockiPhone_ChangesPassActivity four = change("4_digit", "1234", passcodeEntry());
        // A four-digit code leaves the fifth dot hidden.
        assertEquals(View.GONE, four.findViewById(R.id.imgPass5).getVisibility());
        type(four, CHANGE_KEYS, "1235");
        assertEquals(four.getString(R.string.input_again), ShadowToast.getTextOfLatestToast());
        assertFalse(four.isFinishing());
        type(four, CHANGE_KEYS, "1234");
        assertEquals(LockiPhone_SetPasscodeSettingActivity.class.getName(), next(four));

        // Six digits: five keys trigger nothing, and the check runs on the sixth.
        LockiPhone_ChangesPassActivity six = change("6_digit", "123456", new Intent());
        type(six, CHANGE_KEYS, "12345");
        assertFalse(six.isFinishing());
        type(six, CHANGE_KEYS, "6");
        assertEquals(LockiPhone_SetPasscodeSettingActivity.class.getName(), next(six));
    }

    @Test
    public void changeScreenChecksTypedCodesOnDone() {
        // Typed types show a text field instead of dots and are checked only when Done is tapped.
        LockiPhone_ChangesPassActivity alpha = change("alphanumeric", "abc1", new Intent());
        EditText field = alpha.findViewById(R.id.edtPass);
        assertEquals(View.VISIBLE, field.getVisibility());
        field.setText("abc2");
        alpha.findViewById(R.id.tvDone).performClick();
        // A wrong entry clears the field.
        assertEquals("", field.getText().toString());
        // "ABC1" passes against a stored "abc1", so this check ignores case.
        field.setText("ABC1");
        alpha.findViewById(R.id.tvDone).performClick();
        assertEquals(LockiPhone_SetPasscodeSettingActivity.class.getName(), next(alpha));

        LockiPhone_ChangesPassActivity numeric = change("numeric", "987", new Intent());
        // A "numeric" code typed on the keypad fills the same text field, not dots.
        type(numeric, CHANGE_KEYS, "987");
        assertEquals("987", ((EditText) numeric.findViewById(R.id.edtPass)).getText().toString());
        numeric.findViewById(R.id.tvDone).performClick();
        assertEquals(LockiPhone_SetPasscodeSettingActivity.class.getName(), next(numeric));
    }

    @Test
    public void fingerprintCheckReturns13WithEnableFingerOk() {
        // With the "check_enable_finger" extra, a match returns 13 with "enable_finger" set to
        // "ok" instead of opening settings.
        LockiPhone_ChangesPassActivity finger = change("4_digit", "1234",
                new Intent().putExtra("check_enable_finger", "check_enable_finger"));
        type(finger, CHANGE_KEYS, "1234");
        assertEquals(13, shadowOf(finger).getResultCode());
        assertEquals("ok", shadowOf(finger).getResultIntent().getStringExtra("enable_finger"));
        assertTrue(finger.isFinishing());
    }

    @Test
    public void turningThePasscodeOffSendsPasscodeBackToTheSetScreen() {
        prefs.edit().putBoolean("enable_pass", true).commit();
        LockiPhone_SetPasscodeSettingActivity settings = Robolectric.buildActivity(LockiPhone_SetPasscodeSettingActivity.class).setup().get();
        // Change opens the set screen; off then clears "enable_pass", so the main entry leads to
        // the set screen again.
        settings.findViewById(R.id.btn_passcode_change).performClick();
        assertEquals(LockiPhone_SetPasswordActivity.class.getName(), next(settings));
        settings.findViewById(R.id.btn_passcode_off).performClick();
        assertFalse(prefs.getBoolean("enable_pass", true));
        assertEquals(LockiPhone_SetPasswordActivity.class.getName(), passcodeEntry().getComponent().getClassName());
    }
}
