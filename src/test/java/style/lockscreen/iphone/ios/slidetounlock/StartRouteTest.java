/*
 * Follows the start route: the splash waits about three seconds, then opens the main screen on a
 * first run or, on later runs, a skip screen that goes on to main when no ad fills. The main
 * screen clears "isfirstrun" in "pre_lock", which turns the next launch into a later run. Frames
 * are paused, so time moves only through idle.
 */
package style.lockscreen.iphone.ios.slidetounlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartRouteTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // With frames paused, delayed posts and animations advance only as far as idle drives the
        // looper.
        ShadowChoreographer.setPaused(true);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pre_lock", 0);
    }

    /** Runs the main looper for ms, a frame at a time, as a device would. */
    static void idle(long ms) {
        // Steps of 16 ms, the last one shorter: idle(2900) runs 181 full steps (2896 ms) and one
        // of 4 ms.
        for (long t = 0; t < ms; t += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - t)));
    }

    private static Intent next() {
        // The application-wide queue sees starts from any activity; each call takes one entry.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstRunGoesFromSplashToMainWhichEndsTheFirstRun() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Nothing by 2900 ms, something by 3100, so the splash delay lies between the two.
        idle(2900);
        assertNull(next());
        idle(200);
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        assertFalse(prefs.getBoolean("isfirstrun", true));
    }

    @Test
    public void laterRunGoesThroughSkipScreenToMainWhenNoAdFills() {
        prefs.edit().putBoolean("isfirstrun", false).commit();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        idle(3100);
        Intent skip = next();
        assertEquals(SplashSkipActivity.class.getName(), skip.getComponent().getClassName());
        // Later runs pass "isgoogle" as true.
        assertTrue(skip.getBooleanExtra("isgoogle", false));
        SplashSkipActivity activity = Robolectric.buildActivity(SplashSkipActivity.class, skip).setup().get();
        // With nothing to show, the skip screen moves on within 100 ms and finishes itself.
        idle(100);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
