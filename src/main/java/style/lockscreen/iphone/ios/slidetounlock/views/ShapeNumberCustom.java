package style.lockscreen.iphone.ios.slidetounlock.views;

import android.content.Context;
import android.util.AttributeSet;

/** A round digit key of the passcode keypad. */
public class ShapeNumberCustom extends KeyboardNumberCustom {
    public ShapeNumberCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
