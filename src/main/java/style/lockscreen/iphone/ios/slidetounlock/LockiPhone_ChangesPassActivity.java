/*
 * Asks for the current passcode and checks it against the stored "pass_save" value. On a match it
 * returns result 13 with enable_finger=ok when started with the check_enable_finger extra;
 * otherwise it opens the passcode settings screen. setupViews reads the stored type and shows six
 * dots, four dots or the edit field. Layout keypad taps go through appendDigit, which grows
 * enteredPass and redraws the dots. For dot types the check runs in updateDots when the final
 * digit arrives, while text types are checked when Done is pressed.
 */
package style.lockscreen.iphone.ios.slidetounlock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.cipher.LockScreenUtils;

import style.lockscreen.iphone.ios.slidetounlock.views.KeyboardNumberCustom;
import style.lockscreen.iphone.ios.slidetounlock.views.TextRegularTextView;

public class LockiPhone_ChangesPassActivity extends Activity implements View.OnClickListener {
    /**
     * Holds the "check_enable_finger" extra, or "no_finger" when absent. Only the first value
     * makes a match return a result instead of opening settings.
     */
    private String checkMode = "";
    private LinearLayout deleteButton;
    private EditText passwordInput;
    private ImageView passDot1;
    private ImageView passDot2;
    private ImageView passDot3;
    private ImageView passDot4;
    private ImageView passDot5;
    private ImageView passDot6;
    private List<ImageView> passDots;
    /**
     * Digits typed so far on the on-screen keypad; the dots or the numeric field mirror it.
     */
    private String enteredPass = "";
    private LinearLayout dotContainer;
    private TextRegularTextView doneButton;
    private LockScreenUtils prefsHelper;
    private SharedPreferences prefs;
    private String savedPass = "";
    /**
     * Stored type, defaulting to "6_digit". A value none of the branches below matches leaves the
     * layout as inflated.
     */
    private String passType = "";

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iphone_layout_changes_pass);
        setupViews();
    }

    private void setupViews() {
        checkMode = getIntent().getStringExtra("check_enable_finger");
        if (checkMode == null) {
            checkMode = "no_finger";
        }
        prefs = getSharedPreferences("pre_lock", 0);
        prefsHelper = new LockScreenUtils();
        passwordInput = findViewById(R.id.edtPass);
        deleteButton = findViewById(R.id.lnlDelete);
        dotContainer = findViewById(R.id.lnlImageDot);
        doneButton = findViewById(R.id.tvDone);
        passDot1 = findViewById(R.id.imgPass1);
        passDot2 = findViewById(R.id.imgPass2);
        passDot3 = findViewById(R.id.imgPass3);
        passDot4 = findViewById(R.id.imgPass4);
        passDot5 = findViewById(R.id.imgPass5);
        passDot6 = findViewById(R.id.imgPass6);
        passDots = new ArrayList<>();
        passDots.add(passDot1);
        passDots.add(passDot2);
        passDots.add(passDot3);
        passDots.add(passDot4);
        passDots.add(passDot5);
        passDots.add(passDot6);
        doneButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        passType = prefs.getString("type_pass_save", "6_digit");
        savedPass = prefs.getString("pass_save", "");
        if (passType.equalsIgnoreCase("alphanumeric")) {
            passwordInput.setText("");
            doneButton.setText(R.string.next);
            // Text-based types use the edit field in place of the dots.
            dotContainer.setVisibility(View.GONE);
            passwordInput.setVisibility(View.VISIBLE);
        } else if (passType.equalsIgnoreCase("numeric")) {
            passwordInput.setText("");
            passType = "numeric";
            dotContainer.setVisibility(View.GONE);
            passwordInput.setVisibility(View.VISIBLE);
        } else if (passType.equalsIgnoreCase("6_digit")) {
            setDotsFilled(false);
            dotContainer.setVisibility(View.VISIBLE);
        } else if (passType.equalsIgnoreCase("4_digit")) {
            // Hiding dots five and six leaves four visible. passDots still holds all six, so
            // setDotsFilled resets the hidden ones too.
            passDot5.setVisibility(View.GONE);
            passDot6.setVisibility(View.GONE);
            dotContainer.setVisibility(View.VISIBLE);
            setDotsFilled(false);
        }
    }

    public void onClick(View view) {
        // Delete and Done are handled here; digits arrive through the layout's onClick methods.
        if (view.getId() == R.id.lnlDelete) {
            Delete_Clicked(view);
            return;
        }
        if (view.getId() != R.id.tvDone) {
            return;
        }
        // Compares the edit field with the stored code ignoring case, so an alphanumeric "Ab1"
        // matches a stored "aB1".
        if (passwordInput.getText().toString().equalsIgnoreCase(savedPass)) {
            if (checkMode.equalsIgnoreCase("check_enable_finger")) {
                Intent intent = new Intent();
                intent.putExtra("enable_finger", "ok");
                setResult(13, intent);
                finish();
            } else {
                startActivity(new Intent(this, LockiPhone_SetPasscodeSettingActivity.class));
                finish();
            }
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, R.string.input_again, Toast.LENGTH_SHORT).show();
        // A mismatch clears both the typed digits and the field so the next attempt starts empty.
        enteredPass = "";
        passwordInput.setText("");
        setDotsFilled(false);
    }

    /**
     * Each keypad key carries its own digit; zero has a separate handler below.
     */
    public void NumbericClicked(View v) {
        appendDigit(((KeyboardNumberCustom) v).getNumber());
    }

    public void Clicked_0_Number(View v) {
        appendDigit("0");
    }

    /**
     * Caps length before appending. 4_digit rejects a fifth character (length > 3) and 6_digit
     * rejects a seventh, both with the same toast. Numeric and alphanumeric have no cap here.
     */
    public void appendDigit(String number) {
        if (passType.equalsIgnoreCase("4_digit")) {
            if (enteredPass.length() > 3) {
                Toast.makeText(this, getResources().getString(R.string.Digit_Only_4), Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (passType.equalsIgnoreCase("6_digit") && enteredPass.length() > 5) {
            Toast.makeText(this, getResources().getString(R.string.Digit_Only_4), Toast.LENGTH_SHORT).show();
            return;
        }
        enteredPass += number;
        if (passType.equalsIgnoreCase("4_digit") || passType.equalsIgnoreCase("6_digit")) {
            updateDots(enteredPass);
        } else if (passType.equalsIgnoreCase("numeric")) {
            passwordInput.setText(enteredPass);
        }
    }

    /**
     * Drops the last character; on empty input it does nothing.
     */
    public void Delete_Clicked(View v) {
        if (enteredPass.length() != 0) {
            enteredPass = enteredPass.substring(0, enteredPass.length() - 1);
            if (passType.equalsIgnoreCase("4_digit") || passType.equalsIgnoreCase("6_digit")) {
                updateDots(enteredPass);
            } else if (passType.equalsIgnoreCase("numeric")) {
                passwordInput.setText(enteredPass);
            }
        }
    }

    /**
     * Redraws only the two dots next to the new length, so it relies on each change being a single
     * character. After a fourth digit, dot four fills and dot five empties; deleting from five to
     * four sets that same pair. Length zero clears all six.
     */
    private void updateDots(String passcode) {
        Bitmap emptyDot = BitmapFactory.decodeResource(getResources(), R.drawable.iphone_line_black);
        Bitmap filledDot = BitmapFactory.decodeResource(getResources(), R.drawable.iphone_fill_circle_number);

        switch (passcode.length()) {
            case 0:
                passDot1.setImageBitmap(emptyDot);
                passDot2.setImageBitmap(emptyDot);
                passDot3.setImageBitmap(emptyDot);
                passDot4.setImageBitmap(emptyDot);
                passDot5.setImageBitmap(emptyDot);
                passDot6.setImageBitmap(emptyDot);
                return;
            case 1:
                passDot1.setImageBitmap(filledDot);
                passDot2.setImageBitmap(emptyDot);
                return;
            case 2:
                passDot2.setImageBitmap(filledDot);
                passDot3.setImageBitmap(emptyDot);
                return;
            case 3:
                passDot3.setImageBitmap(filledDot);
                passDot4.setImageBitmap(emptyDot);
                return;
            case 4:
                passDot4.setImageBitmap(filledDot);
                passDot5.setImageBitmap(emptyDot);
                // A fourth digit completes a 4_digit code, so it is checked here without Done; a
                // mismatch resets the input and shows the retry toast.
                if (passType.equalsIgnoreCase("4_digit")) {
                    if (!enteredPass.equalsIgnoreCase(savedPass)) {
                        Toast.makeText(this, R.string.input_again, Toast.LENGTH_SHORT).show();
                        enteredPass = "";
                        passwordInput.setText("");
                        setDotsFilled(false);
                        break;
                    } else if (checkMode.equalsIgnoreCase("check_enable_finger")) {
                        Intent intent = new Intent();
                        intent.putExtra("enable_finger", "ok");
                        setResult(13, intent);
                        finish();
                    } else {
                        startActivity(new Intent(this, LockiPhone_SetPasscodeSettingActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                passDot5.setImageBitmap(filledDot);
                passDot6.setImageBitmap(emptyDot);
                return;
            case 6:
                passDot6.setImageBitmap(filledDot);
                // The same check runs for a complete 6_digit code. A 4_digit code never reaches
                // six, because appendDigit stops it at four.
                if (passType.equalsIgnoreCase("6_digit")) {
                    if (!enteredPass.equalsIgnoreCase(savedPass)) {
                        Toast.makeText(this, R.string.input_again, Toast.LENGTH_SHORT).show();
                        enteredPass = "";
                        passwordInput.setText("");
                        setDotsFilled(false);
                        break;
                    } else if (checkMode.equalsIgnoreCase("check_enable_finger")) {
                        Intent intent = new Intent();
                        intent.putExtra("enable_finger", "ok");
                        setResult(13, intent);
                        finish();
                    } else {
                        startActivity(new Intent(this, LockiPhone_SetPasscodeSettingActivity.class));
                        finish();
                    }
                } else {
                    return;
                }
                break;
        }
    }

    /**
     * Sets all six dots, hidden ones included, to either the filled or the empty drawable.
     */
    private void setDotsFilled(boolean isFilled) {
        if (isFilled) {
            for (int i = 0; i < passDots.size(); i++) {
                passDots.get(i).setImageResource(R.drawable.iphone_fill_circle_number);
            }
            return;
        }
        for (int j = 0; j < passDots.size(); j++) {
            passDots.get(j).setImageResource(R.drawable.iphone_line_black);
        }
    }
}
