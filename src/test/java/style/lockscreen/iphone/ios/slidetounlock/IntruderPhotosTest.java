/*
 * Covers the intruder-photo path from end to end. A fake front camera lets SelfieCapture take two
 * photos, which must set the "thieves" flag and leave two files. The images activity must then
 * list both, with the newest row first under the lock screen's name. Tapping that row must open
 * the single-image screen with the file name, and that screen must start without error.
 */
package style.lockscreen.iphone.ios.slidetounlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;

import util.SelfieCapture;

@RunWith(RobolectricTestRunner.class)
public class IntruderPhotosTest {
    @Test
    public void twoCapturedPhotosAreListedNewestFirstAndOneOpens() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Without a registered front-facing camera, capture finds none and stores nothing.
        ShadowCamera.addCameraInfo(0, front);
        SelfieCapture capture = new SelfieCapture(RuntimeEnvironment.getApplication(), "style.lockscreen.iphone.ios.slidetounlock");
        // Both photos may share a millisecond. The store step then bumps the time until the name
        // is free, so two distinct files result.
        capture.capture();
        capture.capture();
        // The check runs right after the captures, so it relies on the picture callback having
        // already run.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("pre_lock", 0).getBoolean("thieves", false));
        File[] photos = SelfieCapture.directory(RuntimeEnvironment.getApplication()).listFiles();
        assertEquals(2, photos.length);

        AppLockImagesActivity list = Robolectric.buildActivity(AppLockImagesActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.list_images);
        // Measuring and laying out makes the RecyclerView create its row views, so getChildAt(0)
        // exists.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 320, 480);
        assertEquals(2, recycler.getAdapter().getItemCount());
        // Row 0 holds the newest photo; its package here is the app's own, shown as "Lock Screen".
        assertEquals("Lock Screen", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_app_name)).getText().toString());

        recycler.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(AppLockImageActivity.class.getName(), open.getComponent().getClassName());
        // Both names share the prefix and millisecond times of equal digit count, so the larger
        // name is the later photo.
        String newest = photos[0].getName().compareTo(photos[1].getName()) > 0 ? photos[0].getName() : photos[1].getName();
        assertEquals(newest, open.getStringExtra("data"));
        Robolectric.buildActivity(AppLockImageActivity.class, open).setup();
    }
}
