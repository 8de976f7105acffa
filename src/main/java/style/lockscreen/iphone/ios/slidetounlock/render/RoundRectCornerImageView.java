/*
 * An ImageView that clips its drawing to a rounded rectangle with a fixed 20 px corner radius. On
 * every onDraw, the one Path is reset and rebuilt from the current width and height, and then the
 * clip is applied before the image is drawn.
 */
package style.lockscreen.iphone.ios.slidetounlock.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundRectCornerImageView extends ImageView {

    private Path clipPath;
    private RectF bounds;
    
    public RoundRectCornerImageView(Context context) {
        super(context);
        initPath();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPath();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPath();
    }

    private void initPath() {
        clipPath = new Path();
    }

    /**
     * There is no setter, so the radius stays at 20 in canvas pixels.
     */
    private float cornerRadius = 20.0f;
    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle covers the full view size, padding included.
        bounds = new RectF(0, 0, getWidth(),getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // Only content drawn in super.onDraw is clipped. The background is drawn earlier by
        // View.draw, so it keeps square corners.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

}
