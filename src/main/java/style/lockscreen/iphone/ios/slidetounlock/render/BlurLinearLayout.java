/*
 * A LinearLayout that hands its blur drawing to a BlurHelper. It reads blur_radius from XML,
 * passes attach and detach events to the helper, and in dispatchDraw either reports a skipped pass
 * or prepares the blur before drawing its children. The radius and enabled setters pass the value
 * on and then invalidate so the change shows.
 */
package style.lockscreen.iphone.ios.slidetounlock.render;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import core.BlurHelper;
import core.R;

public class BlurLinearLayout extends LinearLayout {

    /**
     * Created when the field is initialised, which is before the constructor body runs, so it is
     * ready when the attributes are read.
     */
    private BlurHelper blurHelper = new BlurHelper(this);

    public BlurLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getIndexCount covers only attributes that are actually set, so without blur_radius the
        // helper keeps its own default.
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.LeBlurView);

        //Use this if you want to set the attributes through xml
        for (int i = 0; i < a.getIndexCount(); ++i) {
            int attr = a.getIndex(i);
            switch (attr) {
                // The default is 1 px.
                case R.styleable.LeBlurView_blur_radius:
                    blurHelper.setBlurRadius(a.getDimensionPixelSize(attr, 1));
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
        // Children are drawn only in the else branch, so a skipped pass draws none of them.
        if (blurHelper.shouldSkipDraw(canvas)) {
            blurHelper.drawSkipped();
        } else {
            blurHelper.prepareBlur(canvas);
            super.dispatchDraw(canvas);
        }
    }

    /**
     * Unlike the other setters, this one does not invalidate.
     */
    public void setBlurAfterView(View view) {
        blurHelper.setBlurAfterView(view);
    }

    public void setBlurEnabled(boolean enabled) {
        blurHelper.setBlurEnabled(enabled);
        invalidate();
    }

    public void setBlurRadius(int radius) {
        blurHelper.setBlurRadius(radius);
        invalidate();
    }
}
