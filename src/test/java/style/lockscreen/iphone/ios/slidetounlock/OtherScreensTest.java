/*
 * Uses timed looper steps to check the secondary screens. Skip and splash must open the main
 * screen only after their countdowns or on skip. The wallpaper result screens must ignore back or
 * close until their wait ends. The test screen must finish on back, and the lottie screen must
 * load a fresh native ad on each tap. Timings pin down windows, such as a start between 4.4 and
 * 4.6 seconds.
 */
package style.lockscreen.iphone.ios.slidetounlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.facebook.ads.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import r.NativeAdHolder;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    @Before
    public void setUp() {
        // Pausing the choreographer ties frames to the looper clock, so the animations and
        // countdowns below advance only through idle.
        ShadowChoreographer.setPaused(true);
    }

    /** Runs the main looper for ms, a frame at a time, as a device would. */
    public static void idle(long ms) {
        // Steps of one 16 ms frame with a shorter last step: 40 ms runs as 16, 16 and 8.
        for (long t = 0; t < ms; t += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - t)));
    }

    private static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Each call consumes one started intent, so repeated calls see later starts in order.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void skipScreenLetsTheUserLeaveOnlyAfterItsCountdown() {
        SkipActivity activity = Robolectric.buildActivity(SkipActivity.class).setup().get();
        View close = activity.findViewById(R.id.btn_close);
        // After five seconds the countdown is still running, so back must start nothing and the
        // close button stays hidden.
        idle(5000);
        activity.onBackPressed();
        assertNull(nextStarted());
        assertEquals(View.GONE, close.getVisibility());
        // At 6.1 seconds the button shows, so the countdown ends between 5 and 6.1 seconds.
        idle(1100);
        assertEquals(View.VISIBLE, close.getVisibility());
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashWithoutAdOpensMainAfterItsWaitAndSkipOpensItAtOnce() {
        SplashActivity waiting = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No start by 4.4 seconds but one by 4.6 means the splash waits between those times when
        // no ad arrives.
        idle(4400);
        assertNull(nextStarted());
        idle(200);
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(waiting.isFinishing());

        SplashActivity skipping = Robolectric.buildActivity(SplashActivity.class).setup().get();
        skipping.findViewById(R.id.skip_ad).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted());
        // After a skip, the timer must not open the main screen a second time.
        idle(5000);
        assertNull(nextStarted());
    }

    @Test
    public void setWallpaperResultIgnoresBackUntilItClosesWithoutAd() {
        SetWallpaper activity = Robolectric.buildActivity(SetWallpaper.class).setup().get();
        // At 3.9 seconds both back and the on-screen back button are ignored; by 4.1 seconds the
        // screen has closed itself.
        idle(3900);
        activity.onBackPressed();
        activity.findViewById(R.id.btn_back).performClick();
        assertFalse(activity.isFinishing());
        idle(200);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setWallpaperActivityShowsSuccessAfterItsAnimationAndOpensMainWhenNoAdFills() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetWallpaperActivity.class).putExtra("isgoogle", true);
        // Only create is run, so the close-button behaviour is checked before the activity is ever
        // resumed.
        ActivityController<SetWallpaperActivity> controller = Robolectric.buildActivity(SetWallpaperActivity.class, intent).create();
        SetWallpaperActivity activity = controller.get();
        View success = activity.findViewById(R.id.set_sucess);
        activity.findViewById(R.id.btn_close).performClick();
        assertFalse(activity.isFinishing());
        // Six seconds lets the animation finish and reveal the success view, after which close
        // finishes the screen.
        idle(6000);
        assertEquals(View.VISIBLE, success.getVisibility());
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());

        // A full setup with no ad filled must hand off to the main screen within 100 ms.
        controller = Robolectric.buildActivity(SetWallpaperActivity.class, intent).setup();
        idle(100);
        assertEquals(MainActivity.class.getName(), nextStarted());

        // Saving a non-empty "ONMAIN" list must not change the hand-off; the main screen still
        // opens.
        app.cipher.LockScreenUtils.saveList(RuntimeEnvironment.getApplication(), "ONMAIN", new java.util.ArrayList<>(java.util.Arrays.asList("1")));
        Robolectric.buildActivity(SetWallpaperActivity.class, intent).setup();
        idle(100);
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void testActivityFinishesOnBack() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void testLottieTapPutsANewNativeAdIntoTheHolder() {
        TestLottie activity = Robolectric.buildActivity(TestLottie.class).setup().get();
        NativeAdHolder holder = NativeAdHolder.getInstance(activity);
        activity.findViewById(R.id.bg_animation_scan).performClick();
        NativeAd first = holder.getNativeAd();
        assertNotNull(first);
        activity.findViewById(R.id.bg_animation_scan).performClick();
        assertNotNull(holder.getNativeAd());
        // Each tap must store a new ad object, not reuse the first one.
        assertFalse(first == holder.getNativeAd());
        // The tracker must record this screen as the current activity.
        assertSame(activity, lib.AdLifecycleTracker.getInstance().getActivity());
    }
}
