/*
 * Applies the bold font from the app's assets to every instance when it is created.
 */
package style.lockscreen.iphone.ios.slidetounlock.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/** Text in the app's bold font, fonts/bold-font.ttf. */
public class TextBoldTextView extends TextView {
    public TextBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The typeface is loaded again for each view. A missing asset makes construction throw,
        // which breaks layout inflation.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/bold-font.ttf"));
    }
}
