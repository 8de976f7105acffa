/*
 * Lays a dim, warm-tinted layer over the whole screen for exactly as long as the service lives.
 * onCreate adds one overlay view to the window manager, and onDestroy removes that same view, so
 * the overlay field ties the two together. The service cannot be bound, so it runs only while
 * started.
 */
package style.lockscreen.iphone.ios.slidetounlock.services;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;

/** Night mode: while it runs, a dim overlay lies over the whole screen. */
public class LockiPhone_ServiceNightService extends Service {
    private View overlay;

    @Override
    public void onCreate() {
        super.onCreate();
        overlay = new View(this);
        // Alpha 110 of 255 makes the tint about 43% opaque, so the screen beneath stays readable.
        overlay.setBackgroundColor(Color.argb(110, 20, 10, 0));
        // The not-focusable and not-touchable flags let taps and keys reach whatever lies under
        // the overlay. TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(overlay, params);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service runs only through startService and
        // stopService.
        return null;
    }

    @Override
    public void onDestroy() {
        ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(overlay);
        super.onDestroy();
    }
}
