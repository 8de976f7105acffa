package style.lockscreen.iphone.ios.slidetounlock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** The call-to-action button of an ad card; the ad sets its text. */
public class ShiningButton extends Button {
    public ShiningButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
