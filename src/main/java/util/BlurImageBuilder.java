package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

/**
 * Blurs what a view shows: with(context).radius(r).sampling(s).overlayColor(c).source(view)
 * .into(target) draws the source view, scales it down by the sampling, blurs it by the radius,
 * tints it with the colour and sets it on the target.
 */
public class BlurImageBuilder {
    private int radius = 10;
    private int sampling = 1;
    private int overlayColor;
    private Bitmap source;

    private BlurImageBuilder() {
    }

    public static BlurImageBuilder with(Context context) {
        return new BlurImageBuilder();
    }

    public BlurImageBuilder radius(int radius) {
        this.radius = radius;
        return this;
    }

    public BlurImageBuilder sampling(int sampling) {
        this.sampling = Math.max(1, sampling);
        return this;
    }

    public BlurImageBuilder overlayColor(int color) {
        this.overlayColor = color;
        return this;
    }

    public BlurImageBuilder source(View view) {
        source = capture(view, sampling);
        return this;
    }

    /** What the view shows, drawn scaled down by the sampling. */
    public static Bitmap capture(View view, int sampling) {
        int width = Math.max(1, view.getWidth() / sampling), height = Math.max(1, view.getHeight() / sampling);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / sampling, 1f / sampling);
        view.draw(canvas);
        return bitmap;
    }

    public void into(ImageView target) {
        Bitmap blurred = blur(source, Math.max(1, radius / sampling));
        new Canvas(blurred).drawColor(overlayColor);
        target.setImageBitmap(blurred);
    }

    /** A copy of the bitmap, box-blurred by the radius in pixels, across and then down. */
    public static Bitmap blur(Bitmap bitmap, int radius) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        pixels = boxBlur(boxBlur(pixels, width, height, radius, 1, width), width, height, radius, width, 1);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /** One blur pass: along lines (lineStep apart) of pixels (step apart). */
    private static int[] boxBlur(int[] in, int width, int height, int radius, int step, int lineStep) {
        int[] out = new int[in.length];
        int lines = step == 1 ? height : width, length = step == 1 ? width : height;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }
}
