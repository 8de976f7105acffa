/*
 * A RelativeLayout with the same BlurHelper wiring as the linear variant, whose drawing is also
 * clipped to a rounded rectangle. onSizeChanged builds the clip path from the current size and
 * cornerRadius. draw clips the whole view to that path, including its background and children.
 * draw depends on the path, which exists only after the first onSizeChanged or setCornerRadius
 * call.
 */
package style.lockscreen.iphone.ios.slidetounlock.render;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import core.BlurHelper;
import core.R;

public class BlurRelativeLayout extends RelativeLayout {
    private BlurHelper blurHelper;
    /**
     * Defaults to 0, which gives a plain rectangular clip.
     */
    private float cornerRadius;
    private Path mPath;

    public BlurRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public BlurRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Both constructors share this method, which also creates the helper, so it must run before
     * any other method uses blurHelper.
     */
    private void initAttributes(AttributeSet attributeSet) {
        blurHelper = new BlurHelper(this);
        TypedArray a = getContext().obtainStyledAttributes(attributeSet,
                R.styleable.LeBlurView);

        for (int i = 0; i < a.getIndexCount(); ++i) {
            int attr = a.getIndex(i);
            switch (attr) {
                case R.styleable.LeBlurView_blur_radius:
                    blurHelper.setBlurRadius(a.getDimensionPixelSize(attr, 1));
                    break;
                // It is read as a plain float, so the value is in pixels with no density scaling.
                case R.styleable.LeBlurView_corner_radius:
                    cornerRadius = a.getFloat(attr, 0);
                    break;
                default:
                    break;
            }
        }
        a.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        blurHelper.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        blurHelper.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (blurHelper.shouldSkipDraw(canvas)) {
            blurHelper.drawSkipped();
        } else {
            blurHelper.prepareBlur(canvas);
            super.dispatchDraw(canvas);
        }
    }

    public void setBlurRadius(int radius) {
        blurHelper.setBlurRadius(radius);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep the clip limited to this view's own drawing.
        canvas.save();
        canvas.clipPath(mPath);
        super.draw(canvas);
        canvas.restore();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, at 200 by 100 px with a radius of 16, the clip is the full view with 16 px
        // rounded corners.
        RectF r = new RectF(0, 0, w, h);
        mPath = new Path();
        mPath.addRoundRect(r, cornerRadius, cornerRadius, Path.Direction.CW);
        mPath.close();
    }

    /**
     * The int radius is stored as a float in pixels.
     */
    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        // Rebuilds the path for the current size, so a view already laid out takes the new radius.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        invalidate();
    }
}
