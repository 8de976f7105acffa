/*
 * Runs the passcode keypad of the lock screen, reading its settings from the "pre_lock" shared
 * preferences and wiring its keys in onFinishInflate. Key presses go through appendDigit, which
 * grows enteredPass and then redraws the dots or fills the edit field. updateDots, posted to a
 * Handler, fills one dot per digit and calls verifyPasscode once the set length is reached, while
 * the done button checks the edit field's text. A match clears the lock flag in
 * ShowLockscreenService, and a miss shakes the dots and counts the attempt. inflateInstance must
 * come first, since onFinishInflate reads the static mContext.
 */
package style.lockscreen.iphone.ios.slidetounlock.layouts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import util.SelfieCapture;
import app.cipher.LockScreenUtils;

import style.lockscreen.iphone.ios.slidetounlock.AppLockImagesActivity;
import style.lockscreen.iphone.ios.slidetounlock.R;
import style.lockscreen.iphone.ios.slidetounlock.services.ShowLockscreenService;
import style.lockscreen.iphone.ios.slidetounlock.views.ControllOrStartSystemActivity;
import style.lockscreen.iphone.ios.slidetounlock.views.ILockMainActivity;
import style.lockscreen.iphone.ios.slidetounlock.views.LockiPhone_CustomButton;
import style.lockscreen.iphone.ios.slidetounlock.views.ShapeNumberCustom;
import style.lockscreen.iphone.ios.slidetounlock.views.TextRegularTextView;

public class LockiPhone_PasscodeScreenLayout extends RelativeLayout implements View.OnClickListener {

    public static ViewGroup mViewGroup;
    public static LockiPhone_PasscodeScreenLayout instance;
    public static Context mContext;
    /**
     * Static so other classes can toggle the passcode area; each inflateInstance call overwrites
     * it with the newest layout's view, as it does fingerPrintLayout and fingerPrintImage.
     */
    public static RelativeLayout passcodeShowHideLayout;
    private LockiPhone_CustomButton numberButton0;
    private ShapeNumberCustom numberButton1;
    private ShapeNumberCustom numberButton2;
    private ShapeNumberCustom numberButton3;
    private ShapeNumberCustom numberButton4;
    private ShapeNumberCustom numberButton5;
    private ShapeNumberCustom numberButton6;
    private ShapeNumberCustom numberButton7;
    private ShapeNumberCustom numberButton8;
    private ShapeNumberCustom numberButton9;

    private LockScreenUtils helper;

    private TextRegularTextView userPasscodeText;
    private TextRegularTextView emergencyText;
    private TextRegularTextView clearText;
    private TextRegularTextView doneText;

    public static RelativeLayout fingerPrintLayout;
    public static ImageView fingerPrintImage;
    private TextRegularTextView fingerEmergencyText;
    private TextRegularTextView fingerCancelText;

    private Handler mHandler = new Handler();

    private LinearLayout imageDotLayout;
    private ImageView dotImage1;
    private ImageView dotImage2;
    private ImageView dotImage3;
    private ImageView dotImage4;
    private ImageView dotImage5;
    private ImageView dotImage6;

    private EditText passEditText;
    private RelativeLayout passEditLayout;

    /**
     * Digits typed since the last clear or check; reset to empty after every verifyPasscode and by
     * clearInput.
     */
    private String enteredPass = "";
    /**
     * Counts misses since the last correct entry; only a match sets it back to zero.
     */
    private int wrongAttempts = 0;
    /**
     * savedPass and passType are loaded only by refreshVisibility when "enable_pass" is true, so
     * appendDigit and verifyPasscode depend on that call having happened.
     */
    private String savedPass;
    private String passType;

    private SharedPreferences prefs;

    public LockiPhone_PasscodeScreenLayout(Context context) {
        super(context);
    }

    public LockiPhone_PasscodeScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockiPhone_PasscodeScreenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static LockiPhone_PasscodeScreenLayout inflateInstance(Context context, ViewGroup viewGroup) {
        mContext = context;
        mViewGroup = viewGroup;
        LayoutInflater mInflater = LayoutInflater.from(context);
        instance = (LockiPhone_PasscodeScreenLayout) mInflater.inflate(R.layout.iphone_layout_password_screen, viewGroup, false);
        return instance;
    }

    public static LockiPhone_PasscodeScreenLayout getInstance() {
        return instance;
    }

    /**
     * Picks the input style from "type_pass_save", defaulting to "6_digit": 4_digit shows four
     * dots, 6_digit shows six, and any other value, such as "numeric", hides the dots and shows
     * the edit field.
     */
    public void refreshVisibility() {
        if (prefs.getBoolean("enable_pass", false)) {
            passcodeShowHideLayout.setVisibility(VISIBLE);
            savedPass = prefs.getString("pass_save", "");
            passType = prefs.getString("type_pass_save", "6_digit");
            if (passType.equalsIgnoreCase("4_digit")) {
                imageDotLayout.setVisibility(VISIBLE);
                passEditLayout.setVisibility(GONE);
                dotImage5.setVisibility(GONE);
                dotImage6.setVisibility(GONE);
            } else if (passType.equalsIgnoreCase("6_digit")) {
                imageDotLayout.setVisibility(VISIBLE);
                passEditLayout.setVisibility(GONE);
                dotImage5.setVisibility(VISIBLE);
                dotImage6.setVisibility(VISIBLE);
            } else {
                imageDotLayout.setVisibility(GONE);
                passEditLayout.setVisibility(VISIBLE);
            }
        } else {
            passcodeShowHideLayout.setVisibility(GONE);
        }
    }

    /**
     * attachToWindow adds the view to mViewGroup and then reloads the settings, so a passcode
     * changed since the last show takes effect here.
     */
    public void show() {
        attachToWindow();
        requestFocus();
        requestLayout();

    }

    public void dismiss() {
        mViewGroup.removeView(this);
        clearFocus();
    }

    private void attachToWindow() {
        // Needs ShowLockscreenService to be running, since its window manager is read directly;
        // with a navigation bar, the emergency and clear texts are lifted 35dp so they stay above
        // it.
        if (helper.hasNavigationBar(mContext, ShowLockscreenService.getInstance().mWindowManager)) {
            LayoutParams params = (LayoutParams) emergencyText.getLayoutParams();
            params.bottomMargin = (int) helper.dpToPx(mContext, 35.0F);
            emergencyText.setLayoutParams(params);

            LayoutParams params1 = (LayoutParams) clearText.getLayoutParams();
            params1.bottomMargin = (int) helper.dpToPx(mContext, 35.0F);
            clearText.setLayoutParams(params1);
        }
        mViewGroup.addView(this);
        refreshVisibility();
    }

    /**
     * The length checks stop a fifth digit in 4_digit mode (length already 4 > 3) and a seventh in
     * 6_digit mode; other types have no cap. Both limits show the same string resource.
     */
    public void appendDigit(String digit) {
        if (passType.equalsIgnoreCase("4_digit")) {
            if (enteredPass.length() > 3) {
                Toast.makeText(mContext, getResources().getString(R.string.Digit_Only_4), Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (passType.equalsIgnoreCase("6_digit")) {
            if (enteredPass.length() > 5) {
                Toast.makeText(mContext, getResources().getString(R.string.Digit_Only_4), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        enteredPass = enteredPass + digit;

        // Numeric entry is mirrored into the edit field, while dot modes redraw the dots; for any
        // other type the digit is only stored.
        if (passType.equalsIgnoreCase("4_digit") || passType.equalsIgnoreCase("6_digit")) {
            updateDots(enteredPass);
        } else if (passType.equalsIgnoreCase("numeric")) {
            passEditText.setText(enteredPass);
        }

        if (prefs.getBoolean("set_vibration", false)) {
            helper.vibrateKeypress(mContext);
        }
    }

    /**
     * Clearing also empties the edit field and resets all six dots, and uses the error vibration
     * pattern when vibration is on.
     */
    private void clearInput() {
        enteredPass = "";
        passEditText.setText(enteredPass);
        updateDots(enteredPass);
        if (prefs.getBoolean("set_vibration", false)) {
            helper.vibrateError(mContext);
        }
    }

    /**
     * Same hand-off as the camera page: a running ControllOrStartSystemActivity opens the dialer
     * directly, or else that activity is started with a "key_start" extra of "emergency".
     */
    private void startEmergency() {
        if (ControllOrStartSystemActivity.getInstance() != null) {
            ControllOrStartSystemActivity.getInstance().openEmergencyDialer();
        } else {
            Intent intent = new Intent(mContext, ControllOrStartSystemActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("key_start", "emergency");
            mContext.startActivity(intent);
        }
    }

    /**
     * Created during construction, so it already exists when onFinishInflate assigns it to the
     * keys.
     */
    public View.OnClickListener keyListener = new KeypadClickListener();

    class KeypadClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Views are matched by identity against the fields filled in onFinishInflate, so each
            // key must be found there or its clicks are ignored.
            if (v == numberButton1) {
                appendDigit("1");
            } else if (v == numberButton2) {
                appendDigit("2");
            } else if (v == numberButton3) {
                appendDigit("3");
            } else if (v == numberButton4) {
                appendDigit("4");
            } else if (v == numberButton5) {
                appendDigit("5");
            } else if (v == numberButton6) {
                appendDigit("6");
            } else if (v == numberButton7) {
                appendDigit("7");
            } else if (v == numberButton8) {
                appendDigit("8");
            } else if (v == numberButton9) {
                appendDigit("9");
            } else if (v == numberButton0) {
                appendDigit("0");
            } else if (v == clearText) {
                clearInput();
            } else if (v == emergencyText) {
                startEmergency();
            }
        }
    }

    /**
     * The dot update is posted to the Handler, and the inner task's run is called directly, so all
     * view changes happen on that Handler's looper thread, after the current click returns.
     */
    private void updateDots(final String digits) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                new Thread(new DotUpdateTask()).run();
            }

            class DotUpdateTask implements Runnable {

                @Override
                public void run() {


                    Bitmap shape_fill = BitmapFactory.decodeResource(getResources(), R.drawable.input_number);

                    // An empty string resets all six dots to the outline shape, which is how
                    // clearInput and both outcomes of verifyPasscode wipe the display.
                    if (digits.length() == 0) {
                        Bitmap shape = BitmapFactory.decodeResource(getResources(), R.drawable.shape_circle_pin);
                        dotImage1.setImageBitmap(shape);
                        dotImage2.setImageBitmap(shape);
                        dotImage3.setImageBitmap(shape);
                        dotImage4.setImageBitmap(shape);
                        dotImage5.setImageBitmap(shape);
                        dotImage6.setImageBitmap(shape);
                    }

                    // Only the dot at position length is filled, since the earlier ones were
                    // filled by earlier calls; for example, typing 1, 2, 3 fills dots 1, 2 and 3
                    // on lengths 1, 2 and 3.
                    if (digits.length() == 1) {
                        dotImage1.setImageBitmap(shape_fill);
                    }
                    if (digits.length() == 2) {
                        dotImage2.setImageBitmap(shape_fill);
                    }
                    if (digits.length() == 3) {
                        dotImage3.setImageBitmap(shape_fill);
                    }
                    // At length 4 a 4_digit passcode is complete and is checked here; in 6_digit
                    // mode input continues to six.
                    if (digits.length() == 4) {
                        dotImage4.setImageBitmap(shape_fill);
                        if (passType.equalsIgnoreCase("4_digit")) {
                            verifyPasscode(false);
                        }
                    }
                    if (digits.length() == 5) {
                        dotImage5.setImageBitmap(shape_fill);
                    }
                    // Six digits are reached only in 6_digit mode, since appendDigit caps 4_digit
                    // input at four, so this check needs no type test.
                    if (digits.length() == 6) {
                        dotImage6.setImageBitmap(shape_fill);
                        verifyPasscode(false);
                    }
                }
            }
        });
    }

    /**
     * Reached automatically from updateDots for dot modes, or with doneClick true from the done
     * button, which takes the text typed in the edit field instead of enteredPass.
     */
    private void verifyPasscode(boolean doneClick) {
        // The done button checks what the edit field holds.
        if (doneClick) {
            enteredPass = passEditText.getText().toString();
        }
        // The comparison ignores case, and savedPass defaults to an empty string when "pass_save"
        // is unset.
        if (enteredPass.equalsIgnoreCase(savedPass)) {
            if (prefs.getBoolean("sound", false)) {
                MediaPlayer m = MediaPlayer.create(mContext, R.raw.screen_sound);
                if (m != null) {
                    // The player releases itself when playback ends, so nothing keeps a reference
                    // to it here.
                    m.setOnCompletionListener(MediaPlayer::release);
                    m.start();
                }
            }
            if (prefs.getBoolean("set_vibration", false)) {
                helper.vibrateError(mContext);
            }
            enteredPass = "";
            wrongAttempts = 0;
            if (passType.equalsIgnoreCase("numeric")) {
                passEditText.setText("");
            }
            updateDots(enteredPass);

            // Both the service and the activity are reached through static instances that may be
            // null, so each is checked before use.
            if(ShowLockscreenService.getInstance() != null) {
                ShowLockscreenService.getInstance().setLockScreenActive(false);
            }
            if(ILockMainActivity.getInstance() != null) {
                ILockMainActivity.getInstance().onFinish();
            } else {
                // The "thieves" flag is consumed only when ILockMainActivity is not running: the
                // images screen opens once and the flag is set back to false.
                if(prefs.getBoolean("thieves", false)) {
                    Intent intent = new Intent(mContext, AppLockImagesActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    prefs.edit().putBoolean("thieves", false).apply();
                }
            }
        } else {
            try {
                wrongAttempts = wrongAttempts + 1;

                // The selfie fires only when the count equals "selfieAttempts" exactly, which
                // defaults to 3: the third miss triggers it, and the fourth and later do not,
                // until a match resets the count.
                if (wrongAttempts == prefs.getInt("selfieAttempts", 3)) {
                    if (prefs.getBoolean("enable_selfie", false)) {
                        new SelfieCapture(mContext, "style.lockscreen.iphone.ios.slidetounlock").capture();
                    }
                }

                // shakeView vibrates on every call, whatever "set_vibration" holds; the check
                // below adds a further vibration when that setting is on.
                shakeView(mContext, imageDotLayout);
                if (prefs.getBoolean("set_vibration", false)) {
                    helper.vibrateError(mContext);
                }

                enteredPass = "";
                if (passType.equalsIgnoreCase("numeric")) {
                    passEditText.setText(enteredPass);
                }
                updateDots(enteredPass);
            } catch (Exception e) {
                // If an exception is thrown before the reset below, it is printed and enteredPass
                // keeps the wrong digits.
                e.printStackTrace();
            }
        }
    }

    private void shakeView(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_shake));
        helper.vibrateError(context);
    }

    /**
     * Finds every child view and splits the listeners: digit keys, clear and emergency go to
     * keyListener, and done, the fingerprint emergency and cancel texts and the user passcode text
     * go to onClick. helper and prefs are set here, so show and appendDigit work only after
     * inflation ends.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        passcodeShowHideLayout = findViewById(R.id.rlt_layout_passcode_showhide);

        imageDotLayout = findViewById(R.id.lnlImageDot);
        dotImage1 = findViewById(R.id.img_layout_passcode_shape1);
        dotImage2 = findViewById(R.id.img_layout_passcode_shape2);
        dotImage3 = findViewById(R.id.img_layout_passcode_shape3);
        dotImage4 = findViewById(R.id.img_layout_passcode_shape4);
        dotImage5 = findViewById(R.id.img_layout_passcode_shape5);
        dotImage6 = findViewById(R.id.img_layout_passcode_shape6);

        numberButton1 = findViewById(R.id.btn_layout_passcode_number1);
        numberButton2 = findViewById(R.id.btn_layout_passcode_number2);
        numberButton3 = findViewById(R.id.btn_layout_passcode_number3);
        numberButton4 = findViewById(R.id.btn_layout_passcode_number4);
        numberButton5 = findViewById(R.id.btn_layout_passcode_number5);
        numberButton6 = findViewById(R.id.btn_layout_passcode_number6);
        numberButton7 = findViewById(R.id.btn_layout_passcode_number7);
        numberButton8 = findViewById(R.id.btn_layout_passcode_number8);
        numberButton9 = findViewById(R.id.btn_layout_passcode_number9);
        numberButton0 = findViewById(R.id.btn_layout_passcode_number0);

        fingerEmergencyText = findViewById(R.id.include_finger_emergency);
        fingerCancelText = findViewById(R.id.include_finger_cancel);
        emergencyText = findViewById(R.id.txv_layout_passcode_emergency);
        clearText = findViewById(R.id.txv_layout_passcode_clear);
        userPasscodeText = findViewById(R.id.tvUserPasscode);
        fingerPrintImage = findViewById(R.id.imgFingerPrint);

        passEditText = findViewById(R.id.edtPass);
        passEditLayout = findViewById(R.id.rltEditText);
        doneText = findViewById(R.id.tvDonePass);

        fingerPrintLayout = findViewById(R.id.layout_fingerprint);

        doneText.setOnClickListener(this);
        fingerEmergencyText.setOnClickListener(this);
        fingerCancelText.setOnClickListener(this);

        numberButton1.setOnClickListener(keyListener);
        numberButton2.setOnClickListener(keyListener);
        numberButton3.setOnClickListener(keyListener);
        numberButton4.setOnClickListener(keyListener);
        numberButton5.setOnClickListener(keyListener);
        numberButton6.setOnClickListener(keyListener);
        numberButton7.setOnClickListener(keyListener);
        numberButton8.setOnClickListener(keyListener);
        numberButton9.setOnClickListener(keyListener);
        numberButton0.setOnClickListener(keyListener);
        emergencyText.setOnClickListener(keyListener);
        clearText.setOnClickListener(keyListener);
        userPasscodeText.setOnClickListener(this);
        helper = new LockScreenUtils();

        // mContext is static and was set by inflateInstance before inflation began, which is why
        // it can be read here.
        prefs = mContext.getSharedPreferences("pre_lock", Context.MODE_PRIVATE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Switches from the fingerprint view to the keypad, and plays a 700ms bounce on the
            // lock-screen pager.
            case R.id.tvUserPasscode:
                fingerPrintLayout.setVisibility(GONE);
                passcodeShowHideLayout.setVisibility(VISIBLE);
                YoYo.with(Techniques.BounceInDown)
                        .duration(700)
                        .playOn(ShowLockscreenService.pager);
                break;
            case R.id.tvDonePass:
                verifyPasscode(true);
                break;
            case R.id.include_finger_emergency:
                startEmergency();
                break;
            case R.id.include_finger_cancel:
                // Cancel moves the pager to page 1 and fades it in over 1100ms.
                ShowLockscreenService.pager.setCurrentItem(1);
                YoYo.with(Techniques.FadeIn)
                        .duration(1100)
                        .playOn(ShowLockscreenService.pager);
                break;
        }
    }
}
