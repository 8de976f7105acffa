/*
 * Drives wallpaper choice from the main screen's button to a four-item grid, then to a swipeable
 * preview under a clock, and back. Applying saves the shown page's asset path as "id_wallpaper"
 * and finishes with result 10. That result makes the grid set the device wallpaper. A "rateus"
 * value of 1 makes the first apply show a rating dialog and save nothing. tap() fills the grid and
 * toPreview fields so tests can return the preview's result to the grid.
 */
package style.lockscreen.iphone.ios.slidetounlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.cipher.LockScreenUtils;

@RunWith(RobolectricTestRunner.class)
public class WallpaperFlowTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pre_lock", 0);
    /**
     * Set by tap; kept so the preview's result can be delivered back to it.
     */
    private LockiPhone_SetWallpagerLockscreenActivity grid;
    private Intent toPreview;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
    }

    /** From the main screen's Wallpaper entry to the grid, then a tap on position: the preview it opens. */
    private LockiPhone_ApplyWallpaperActivity tap(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_wallpaper).performClick();
        Intent toGrid = shadowOf(main).getNextStartedActivity();
        grid = Robolectric.buildActivity(LockiPhone_SetWallpagerLockscreenActivity.class, toGrid).setup().get();
        GridView gridView = grid.findViewById(R.id.gr_listWallpager);
        // Four wallpapers, so valid positions are 0 to 3.
        assertEquals(4, gridView.getAdapter().getCount());
        // No child view is needed; the id passed equals the position.
        gridView.performItemClick(null, position, position);
        // The grid starts the preview for a result; the intent is kept to pair with receiveResult.
        toPreview = shadowOf(grid).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(LockiPhone_ApplyWallpaperActivity.class, toPreview).setup().get();
    }

    @Test
    public void previewOpensOnTheTappedWallpaperUnderTheClockAndCancelJustCloses() {
        // Set beforehand to show that opening the preview leaves "sound" alone.
        prefs.edit().putBoolean("sound", false).commit();
        LockiPhone_ApplyWallpaperActivity preview = tap(2);
        assertEquals(2, ((ViewPager) preview.findViewById(R.id.vpg_activity_selectwallpaper)).getCurrentItem());
        OtherScreensTest.idle(200);
        // The clock reads H:MM or HH:MM.
        assertTrue(((TextView) preview.findViewById(R.id.txv_activity_selectwallpaper_time)).getText().toString().matches("\\d{1,2}:\\d\\d"));
        assertFalse(prefs.getBoolean("sound", true));
        preview.findViewById(R.id.tv_cancel).performClick();
        assertTrue(preview.isFinishing());
        // Cancel finishes without saving anything.
        assertNull(prefs.getString("id_wallpaper", null));
    }

    @Test
    public void applyingSavesTheShownWallpaperAndTheGridSetsItOnTheDevice() {
        LockiPhone_ApplyWallpaperActivity preview = tap(1);
        ((ViewPager) preview.findViewById(R.id.vpg_activity_selectwallpaper)).setCurrentItem(3);
        preview.findViewById(R.id.tv_wallpager).performClick();
        OtherScreensTest.idle(100);
        // Index 3 of this list is the page shown.
        List<String> paths = LockScreenUtils.getWallpapers(grid, "wallpapers_iphone");
        assertEquals(paths.get(3), prefs.getString("id_wallpaper", null));
        assertTrue(preview.isFinishing());
        assertEquals(10, shadowOf(preview).getResultCode());

        // Robolectric does not route the result, so 10 is delivered by hand; the grid then sets
        // the system wallpaper.
        shadowOf(grid).receiveResult(toPreview, 10, new Intent());
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(grid)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        assertEquals(0xFF8A4FC8, wallpaper.getPixel(5, 5));
    }

    @Test
    public void rateDialogComesFirstUntilTheUserRates() {
        prefs.edit().putInt("rateus", 1).commit();
        LockiPhone_ApplyWallpaperActivity preview = tap(0);
        // With "rateus" at 1, apply shows the dialog, stays open and saves nothing.
        preview.findViewById(R.id.tv_wallpager).performClick();
        OtherScreensTest.idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(preview.isFinishing());
        assertNull(prefs.getString("id_wallpaper", null));

        // OK opens an ACTION_VIEW link ending in "id=" plus the package name, and closes the
        // dialog.
        dialog.findViewById(R.id.tv_ok).performClick();
        Intent store = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().endsWith("id=" + preview.getPackageName()));
        assertFalse(dialog.isShowing());

        // The second apply saves directly; position 0 is wallpaper_1.png.
        preview.findViewById(R.id.tv_wallpager).performClick();
        OtherScreensTest.idle(100);
        assertEquals("wallpapers_iphone/wallpaper_1.png", prefs.getString("id_wallpaper", null));
        assertTrue(preview.isFinishing());
    }
}
