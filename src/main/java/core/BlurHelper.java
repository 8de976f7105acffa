package core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import util.BlurImageBuilder;

/**
 * Draws, under a layout's children, a blurred copy of what lies behind the layout: the view set
 * with setBlurAfterView, else the window's root view. While it captures that view, the layout is
 * drawn into the capture too; that pass is skipped, so the layout does not blur itself.
 */
public class BlurHelper {
    private static final int SAMPLING = 4;

    private final View view;
    private int blurRadius = 1;
    private boolean blurEnabled = true;
    private View blurAfterView;
    private Canvas captureCanvas;

    /** The layout draws (its blur), so its own draw, and any clip it sets there, runs. */
    public BlurHelper(View view) {
        this.view = view;
        view.setWillNotDraw(false);
    }

    public void setBlurRadius(int blurRadius) {
        this.blurRadius = blurRadius;
    }

    public void setBlurEnabled(boolean blurEnabled) {
        this.blurEnabled = blurEnabled;
    }

    public void setBlurAfterView(View blurAfterView) {
        this.blurAfterView = blurAfterView;
    }

    public void onAttachedToWindow() {
        captureCanvas = null;
    }

    public void onDetachedFromWindow() {
        captureCanvas = null;
    }

    /** Whether this draw is the layout's own capture of what lies behind it. */
    public boolean shouldSkipDraw(Canvas canvas) {
        return canvas == captureCanvas && captureCanvas != null;
    }

    /** In its own capture the layout draws nothing. */
    public void drawSkipped() {
    }

    public void prepareBlur(Canvas canvas) {
        int width = view.getWidth(), height = view.getHeight();
        if (!blurEnabled || width == 0 || height == 0) return;
        View behind = blurAfterView != null ? blurAfterView : view.getRootView();
        int[] mine = new int[2], theirs = new int[2];
        view.getLocationInWindow(mine);
        behind.getLocationInWindow(theirs);
        Bitmap capture = Bitmap.createBitmap(Math.max(1, width / SAMPLING), Math.max(1, height / SAMPLING), Bitmap.Config.ARGB_8888);
        Canvas captureCanvas = new Canvas(capture);
        captureCanvas.scale(1f / SAMPLING, 1f / SAMPLING);
        captureCanvas.translate(theirs[0] - mine[0], theirs[1] - mine[1]);
        this.captureCanvas = captureCanvas;
        try {
            behind.draw(captureCanvas);
        } finally {
            this.captureCanvas = null;
        }
        Bitmap blurred = BlurImageBuilder.blur(capture, Math.max(1, blurRadius / SAMPLING));
        canvas.drawBitmap(blurred, null, new Rect(0, 0, width, height), null);
    }
}
