/*
 * Renders two custom views into bitmaps with Robolectric's native graphics mode, so pixels reflect
 * real drawing. BlurRelativeLayout is drawn over red and blue stripes to show it blurs what lies
 * behind it and clips to its corner radius. RoundRectCornerImageView is drawn alone to show its
 * corners become transparent.
 */
package style.lockscreen.iphone.ios.slidetounlock.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Bitmap draw(View view, int width, int height) {
        // A detached view has zero size until measured and laid out, and would draw nothing.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void blurRelativeLayoutDrawsWhatLiesBehindItBlurredWithinRoundedCorners() {
        FrameLayout root = new FrameLayout(context);
        LinearLayout stripes = new LinearLayout(context);
        // Ten stripes share 200 px through weight 1 and width 0, so each is 20 px wide: x 0–19
        // red, 20–39 blue, and so on.
        for (int i = 0; i < 10; i++) {
            View stripe = new View(context);
            stripe.setBackgroundColor(i % 2 == 0 ? Color.RED : Color.BLUE);
            stripes.addView(stripe, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        root.addView(stripes, new FrameLayout.LayoutParams(200, 200));
        BlurRelativeLayout blur = new BlurRelativeLayout(context, null);
        blur.setBlurRadius(40);
        blur.setCornerRadius(40);
        root.addView(blur, new FrameLayout.LayoutParams(200, 200));
        Bitmap bitmap = draw(root, 200, 200);

        // x 110 falls in stripe 5 (100–119, blue); red and blue both present there show neighbours
        // blended.
        int middle = bitmap.getPixel(110, 100);
        assertNotEquals(0, Color.red(middle));
        assertNotEquals(0, Color.blue(middle));
        // (1, 1) lies outside the 40 px rounded corner, so the unblurred red stripe shows.
        assertEquals(Color.RED, bitmap.getPixel(1, 1));

        blur.setCornerRadius(100);
        // Radius 100 on 200 px makes a circle centred at (100, 100); (25, 5) lies about 121 px
        // from it, outside, so raw blue from stripe 1 shows.
        assertEquals(Color.BLUE, draw(root, 200, 200).getPixel(25, 5));
    }

    @Test
    public void roundRectCornerImageViewClipsItsCorners() {
        RoundRectCornerImageView image = new RoundRectCornerImageView(context);
        image.setImageDrawable(new ColorDrawable(Color.GREEN));
        Bitmap bitmap = draw(image, 100, 100);
        // Centre and top-edge middle stay green, while corner (0, 0) is fully transparent.
        assertEquals(Color.GREEN, bitmap.getPixel(50, 50));
        assertEquals(Color.GREEN, bitmap.getPixel(50, 0));
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)));
        // At 50 × 50 the top-right corner (49, 0) is cleared too.
        assertEquals(0, Color.alpha(draw(image, 50, 50).getPixel(49, 0)));
    }
}
