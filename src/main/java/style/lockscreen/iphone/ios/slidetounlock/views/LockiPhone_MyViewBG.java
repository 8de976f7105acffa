package style.lockscreen.iphone.ios.slidetounlock.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical slider of the control panel (brightness, volume): a rounded bar filled from the
 * bottom to its percent, with an icon; dragging up and down sets the percent.
 */
public class LockiPhone_MyViewBG extends View {
    public interface OnTouchViewSeekBarListener {
        void onStartTouch(LockiPhone_MyViewBG view);

        void onProgressChanged(LockiPhone_MyViewBG view, int percent);

        void onStopTouch(LockiPhone_MyViewBG view);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private Bitmap lowIcon, highIcon;
    private int progress;
    private OnTouchViewSeekBarListener listener;

    public LockiPhone_MyViewBG(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The icon shown below half way, and the one shown from half way up. */
    public void setBmImage(Bitmap lowIcon, Bitmap highIcon) {
        this.lowIcon = lowIcon;
        this.highIcon = highIcon;
        invalidate();
    }

    public void setProgress(int percent) {
        progress = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public void setOnTouchViewSeekBar(OnTouchViewSeekBarListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // the drag stays with the slider until the finger lifts
                getParent().requestDisallowInterceptTouchEvent(true);
                listener.onStartTouch(this);
                // fall through: the touch point sets the level at once
            case MotionEvent.ACTION_MOVE:
                setProgress((int) (100 * (getHeight() - event.getY()) / Math.max(1, getHeight())));
                listener.onProgressChanged(this, progress);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onStopTouch(this);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getWidth() / 4f;
        bounds.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.argb(120, 40, 40, 40));
        canvas.drawRoundRect(bounds, radius, radius, paint);
        canvas.save();
        canvas.clipRect(0, getHeight() * (100 - progress) / 100f, getWidth(), getHeight());
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(bounds, radius, radius, paint);
        canvas.restore();
        Bitmap icon = progress < 50 ? lowIcon : highIcon;
        if (icon != null) {
            float size = getWidth() / 2f;
            canvas.drawBitmap(icon, null, new RectF(size / 2, getHeight() - size * 1.5f, size * 1.5f, getHeight() - size / 2), null);
        }
    }
}
