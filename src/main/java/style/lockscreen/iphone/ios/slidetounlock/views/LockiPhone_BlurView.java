/*
 * Paints a frosted-glass copy of another view. Each draw captures the source view at a quarter of
 * its size, blurs that small bitmap, stretches it over this view, and then washes it with the
 * overlay colour. Every setter invalidates, so changes show on the next frame.
 */
package style.lockscreen.iphone.ios.slidetounlock.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import util.BlurImageBuilder;

/** Draws a blurred copy of another view (setBlurredView), tinted with the overlay colour. */
public class LockiPhone_BlurView extends View {
    /**
     * Capture scale: a 400×800 source becomes a 100×200 bitmap, which makes the blur cheaper.
     */
    private static final int SAMPLING = 4;
    private View blurredView;
    private int blurRadius = 15;
    private int overlayColor;

    public LockiPhone_BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
        invalidate();
    }

    public void setBlurRadius(int blurRadius) {
        this.blurRadius = blurRadius;
        invalidate();
    }

    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView != null && blurredView.getWidth() > 0 && blurredView.getHeight() > 0) {
            Bitmap small = BlurImageBuilder.capture(blurredView, SAMPLING);
            // The radius is divided by the sampling because the bitmap is smaller. The default 15
            // becomes 15/4 = 3 pixels, and never drops below 1.
            Bitmap blurred = BlurImageBuilder.blur(small, Math.max(1, blurRadius / SAMPLING));
            // A null source rect takes the whole small bitmap, so it is scaled up to fill this
            // view.
            canvas.drawBitmap(blurred, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        // Drawn even when there is no source yet, so the tint shows before the blurred view is set
        // or laid out.
        canvas.drawColor(overlayColor);
    }
}
