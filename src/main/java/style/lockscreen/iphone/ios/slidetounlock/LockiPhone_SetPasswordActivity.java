/*
 * Collects a four-digit passcode from an on-screen keypad, filling one pin dot per digit, and once
 * the fourth digit arrives hands the code to LockiPhone_CheckPasscodeActivity as the "pass_code"
 * extra under request code 11. Each digit key goes through onClick to addDigit, which appends to
 * the shared passcode string and calls updatePinDots to redraw. Result codes 10 and 11 coming back
 * from the check screen are passed on unchanged to this screen's own caller before it finishes.
 * Pressing back reports 10.
 */
package style.lockscreen.iphone.ios.slidetounlock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import style.lockscreen.iphone.ios.slidetounlock.views.LockiPhone_BlurView;
import style.lockscreen.iphone.ios.slidetounlock.views.LockiPhone_CustomButton;
import style.lockscreen.iphone.ios.slidetounlock.views.ShapeNumberCustom;
import style.lockscreen.iphone.ios.slidetounlock.views.TextRegularTextView;

public class LockiPhone_SetPasswordActivity extends Activity implements View.OnClickListener {
    private LockiPhone_BlurView blurWallpaper;
    private ImageView wallpaperImage;
    private ImageView pinDot1;
    private ImageView pinDot2;
    private ImageView pinDot3;
    private ImageView pinDot4;
    private ShapeNumberCustom num1Button;
    private ShapeNumberCustom num2Button;
    private ShapeNumberCustom num3Button;
    private ShapeNumberCustom num4Button;
    private ShapeNumberCustom num5Button;
    private ShapeNumberCustom num6Button;
    private ShapeNumberCustom num7Button;
    private ShapeNumberCustom num8Button;
    private ShapeNumberCustom num9Button;
    private LockiPhone_CustomButton num0Button;
    private TextRegularTextView deleteButton;
    private TextRegularTextView emergencyButton;


    /**
     * Digits entered so far, in the order they were typed. addDigit keeps it at no more than four
     * characters, and its length decides which dot updatePinDots fills.
     */
    protected String passcode = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iphone_layout_password);
        initViews();
    }

    private void initViews() {
        wallpaperImage = findViewById(R.id.imgWallpapers);
        blurWallpaper = findViewById(R.id.blurWallpapers);
        blurWallpaper.setBlurredView(wallpaperImage);
        // The blur view is pointed at wallpaperImage so it renders a blurred copy of the wallpaper
        // behind the keypad; 15 is the blur radius passed to it.
        blurWallpaper.setBlurRadius(15);
        pinDot1 = findViewById(R.id.img_activity_setcpasscode_shape1);
        pinDot2 = findViewById(R.id.img_activity_setcpasscode_shape2);
        pinDot3 = findViewById(R.id.img_activity_setcpasscode_shape3);
        pinDot4 = findViewById(R.id.img_activity_setcpasscode_shape4);
        num1Button = findViewById(R.id.btn_activity_setcpasscode_num1);
        num2Button = findViewById(R.id.btn_activity_setcpasscode_num2);
        num3Button = findViewById(R.id.btn_activity_setcpasscode_num3);
        num4Button = findViewById(R.id.btn_activity_setcpasscode_num4);
        num5Button = findViewById(R.id.btn_activity_setcpasscode_num5);
        num6Button = findViewById(R.id.btn_activity_setcpasscode_num6);
        num7Button = findViewById(R.id.btn_activity_setcpasscode_num7);
        num8Button = findViewById(R.id.btn_activity_setcpasscode_num8);
        num9Button = findViewById(R.id.btn_activity_setcpasscode_num9);
        num0Button = findViewById(R.id.btn_activity_setcpasscode_num0);
        deleteButton = findViewById(R.id.tvDelete);
        emergencyButton = findViewById(R.id.tvEmergency);

        // This activity is the single listener for every key, and onClick tells the keys apart by
        // view id.
        emergencyButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        num1Button.setOnClickListener(this);
        num2Button.setOnClickListener(this);
        num3Button.setOnClickListener(this);
        num4Button.setOnClickListener(this);
        num5Button.setOnClickListener(this);
        num6Button.setOnClickListener(this);
        num7Button.setOnClickListener(this);
        num8Button.setOnClickListener(this);
        num9Button.setOnClickListener(this);
        num0Button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each digit key maps to its digit as a one-character string, so the num7 id appends "7".
        switch (view.getId()) {
            case R.id.btn_activity_setcpasscode_num1:
                addDigit("1");
                break;
            case R.id.btn_activity_setcpasscode_num2:
                addDigit("2");
                break;
            case R.id.btn_activity_setcpasscode_num3:
                addDigit("3");
                break;
            case R.id.btn_activity_setcpasscode_num4:
                addDigit("4");
                break;
            case R.id.btn_activity_setcpasscode_num5:
                addDigit("5");
                break;
            case R.id.btn_activity_setcpasscode_num6:
                addDigit("6");
                break;
            case R.id.btn_activity_setcpasscode_num7:
                addDigit("7");
                break;
            case R.id.btn_activity_setcpasscode_num8:
                addDigit("8");
                break;
            case R.id.btn_activity_setcpasscode_num9:
                addDigit("9");
                break;
            case R.id.btn_activity_setcpasscode_num0:
                addDigit("0");
                break;
        }
    }

    /**
     * Appends one digit unless four are already held. The guard length > 3 is true at lengths 4
     * and up, so typing 1, 2, 3, 4 yields "1234". A fifth press only shows the Digit_Only_4 toast
     * and changes neither passcode nor the dots.
     */
    public void addDigit(String digit) {
        if (passcode.length() > 3) {
            Toast.makeText(this, getResources().getString(R.string.Digit_Only_4), Toast.LENGTH_LONG).show();
        } else {
            passcode += digit;
            updatePinDots(passcode);
        }
    }

    /**
     * Redraws from the new length alone. Length 0 resets all four dots to the empty circle, while
     * lengths 1 to 4 fill only the dot at that position. Earlier dots stay filled only because
     * this runs after every single append; for "12", this call fills pinDot2 alone.
     */
    protected void updatePinDots(String code) {
        if (code.length() == 0){
            Bitmap bmb= ((BitmapDrawable) getResources().getDrawable(R.drawable.shape_circle_pin)).getBitmap();
            pinDot1.setImageBitmap(bmb);
            pinDot2.setImageBitmap(bmb);
            pinDot3.setImageBitmap(bmb);
            pinDot4.setImageBitmap(bmb);
        }
        Bitmap bm;
        if (code.length() == 1) {
            bm= ((BitmapDrawable) getResources().getDrawable(R.drawable.iphone_fill_circle_number)).getBitmap();
            pinDot1.setImageBitmap(bm);
        }
        if (code.length() == 2) {
            bm= ((BitmapDrawable) getResources().getDrawable(R.drawable.iphone_fill_circle_number)).getBitmap();
            pinDot2.setImageBitmap(bm);
        }
        if (code.length() == 3) {
            bm= ((BitmapDrawable) getResources().getDrawable(R.drawable.iphone_fill_circle_number)).getBitmap();
            pinDot3.setImageBitmap(bm);
        }
        // The fourth digit both fills the last dot and opens the check screen straight away,
        // passing the full code, with the transition animation turned off.
        if (code.length() == 4) {
            bm= ((BitmapDrawable) getResources().getDrawable(R.drawable.iphone_fill_circle_number)).getBitmap();
            pinDot4.setImageBitmap(bm);

            Intent i = new Intent(LockiPhone_SetPasswordActivity.this, LockiPhone_CheckPasscodeActivity.class);
            i.putExtra("pass_code", passcode);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivityForResult(i, 11);
        }

    }



    @Override
    public void onBackPressed() {
        // Back reports result code 10, the same code the check screen can return, and hands back
        // the intent that launched this screen as the result data.
        setResult(10, getIntent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Result codes 10 and 11 are echoed to this screen's
        // caller and the screen closes, while any other result code leaves it open.
        if (resultCode == 10) {
            setResult(10, getIntent());
            finish();
        } else {
            if (resultCode == 11) {
                setResult(11, getIntent());
                finish();
            }
        }
    }
}
