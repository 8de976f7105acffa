/* Stand-in for com.dinuscxj.progressbar.CircleProgressBar (not served here): a ring of lines, lit up to the progress. */
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lineCount = 45;
    private int progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4);
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        int lit = lineCount * progress / 100;
        for (int i = 0; i < lineCount; i++) {
            double a = 2 * Math.PI * i / lineCount - Math.PI / 2;
            paint.setColor(i < lit ? Color.WHITE : Color.GRAY);
            canvas.drawLine(cx + (float) (Math.cos(a) * r * 0.7), cy + (float) (Math.sin(a) * r * 0.7),
                    cx + (float) (Math.cos(a) * r), cy + (float) (Math.sin(a) * r), paint);
        }
    }
}
