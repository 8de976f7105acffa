/*
 * Applies the regular font from the app's assets to every instance when it is created.
 */
package style.lockscreen.iphone.ios.slidetounlock.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/** Text in the app's regular font, fonts/normal-font.ttf. */
public class TextRegularTextView extends TextView {
    public TextRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Loaded per view, like the bold variant. Renaming or removing this asset makes inflating
        // the view throw.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/normal-font.ttf"));
    }
}
