package style.lockscreen.iphone.ios.slidetounlock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A key of the passcode keypad, such as 0. */
public class LockiPhone_CustomButton extends Button {
    public LockiPhone_CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
