package style.lockscreen.iphone.ios.slidetounlock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A digit key of a keypad: getNumber() is the digit it shows. */
public class KeyboardNumberCustom extends Button {
    public KeyboardNumberCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getNumber() {
        return getText().toString();
    }
}
