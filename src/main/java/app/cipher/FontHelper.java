package app.cipher;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontHelper {
    /** Sets the app's regular font, fonts/normal-font.ttf, on a text view. */
    public static void applyFont(Context context, TextView view) {
        view.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/normal-font.ttf"));
    }
}
