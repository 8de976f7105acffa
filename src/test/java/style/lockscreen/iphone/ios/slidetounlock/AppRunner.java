/*
 * Drives the app inside Robolectric as a manual runner. It builds the first intent from system
 * properties, then steps the main looper in 100 ms slices. After each slice it follows any
 * activity started by the app or by the current screen, replacing the current controller and
 * destroying the old one if it is finishing. At the end it prints the screen shown and renders its
 * decor view to a PNG.
 */
package style.lockscreen.iphone.ios.slidetounlock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in its host, Robolectric, as a launcher would: the launcher activity, or the one
 * named by -Dactivity, follows each activity the app starts, lets the main looper run for
 * -Dseconds (default 10), with -Dextras=key=value,... on the first intent, prints what shows and writes target/screen.png. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    @Test
    public void run() throws Exception {
        // An empty value means the launcher activity is used.
        String name = System.getProperty("activity", "");
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // A name without a dot is taken as relative to the package, so "SplashActivity" becomes
        // the package name plus ".SplashActivity".
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg)
                : new Intent().setClassName(pkg, name.contains(".") ? name : pkg + "." + name);
        // "count=3,on=true,title=x" puts an int, a boolean and a string. An empty property yields
        // one empty entry, which the length check skips.
        for (String extra : System.getProperty("extras", "").split(",")) {
            String[] pair = extra.split("=", 2);
            if (pair.length < 2) continue;
            // Digits that overflow an int make parseInt throw.
            if (pair[1].matches("-?\\d+")) intent.putExtra(pair[0], Integer.parseInt(pair[1]));
            else if (pair[1].matches("true|false")) intent.putExtra(pair[0], Boolean.parseBoolean(pair[1]));
            else intent.putExtra(pair[0], pair[1]);
        }
        // Only when the property is set is the first-run flag written, and only "true" stores
        // true. The synchronous commit makes it visible before the activity starts.
        if (System.getProperty("firstrun") != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("pre_lock", 0).edit()
                    .putBoolean("isfirstrun", Boolean.getBoolean("firstrun")).commit();
        }
        // Frames run as the clock reaches them, so a playing animation does not race the clock ahead.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // setup drives the activity through create, start and resume before the loop begins.
        ActivityController<? extends Activity> current = start(intent);
        // Ten slices per second, so the default ten seconds gives 100 steps.
        long steps = Long.getLong("seconds", 10) * 10;
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Starts made through the application context are checked first, then those made by
            // the current activity.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) next = shadowOf(current.get()).getNextStartedActivity();
            if (next != null) {
                ActivityController<? extends Activity> old = current;
                current = start(next);
                // A screen that stays unfinished is left alive under the new one, as on a device
                // back stack.
                if (old.get().isFinishing()) old.pause().stop().destroy();
            }
        }
        System.out.println("Showing: " + current.get().getClass().getSimpleName() + (current.get().isFinishing() ? " (finished)" : ""));
        View root = current.get().getWindow().getDecorView();
        // Uses the decor view's laid-out size; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or opening the stream fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        // The intent needs an explicit component; its class is loaded by name, so it must be on
        // the test class path.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Started: " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup();
    }
}
