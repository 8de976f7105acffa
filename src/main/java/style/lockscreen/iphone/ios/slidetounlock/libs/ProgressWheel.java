/*
 * Draws a white quarter arc with a 6 px stroke, inset 6 px from each edge so the stroke stays
 * inside the view. The arc starts at the top (-90 degrees) and sweeps 90 degrees clockwise.
 * Nothing redraws it over time.
 */
package style.lockscreen.iphone.ios.slidetounlock.libs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A wheel (a quarter arc), shown under an image while it loads. */
public class ProgressWheel extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds are recomputed on every draw, so the arc follows the view's current size.
        bounds.set(6, 6, getWidth() - 6, getHeight() - 6);
        canvas.drawArc(bounds, -90, 90, false, paint);
    }
}
