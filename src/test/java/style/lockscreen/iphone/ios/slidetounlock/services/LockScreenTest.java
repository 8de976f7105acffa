package style.lockscreen.iphone.ios.slidetounlock.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;

import java.io.FileOutputStream;

import style.lockscreen.iphone.ios.slidetounlock.MainActivity;
import style.lockscreen.iphone.ios.slidetounlock.OtherScreensTest;
import style.lockscreen.iphone.ios.slidetounlock.R;
import style.lockscreen.iphone.ios.slidetounlock.musics.LockiPhone_MusicService;
import style.lockscreen.iphone.ios.slidetounlock.views.ILockMainActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("pre_lock", 0);
    private LockiPhone_MusicService music;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        ShadowSettings.setCanDrawOverlays(true);
        prefs.edit().putString("id_wallpaper", "wallpapers_iphone/wallpaper_2.png").commit();
        music = Robolectric.buildService(LockiPhone_MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LockiPhone_MusicService.class), music.onBind(null));
    }

    /** Switches the lock on in the main screen; the lock service it starts then runs. */
    private void enableLock() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.switch_lock).performClick();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LockiPhone_LockScreenService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(LockiPhone_LockScreenService.class, service).create();
    }

    /** The screen goes off; the overlay service the lock starts then runs. */
    private ShowLockscreenService screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        OtherScreensTest.idle(100);
        Intent next = shadowOf(app).getNextStartedService();
        assertEquals(ShowLockscreenService.class.getName(), next.getComponent().getClassName());
        ShowLockscreenService service = Robolectric.buildService(ShowLockscreenService.class, next).create().get();
        OtherScreensTest.idle(1000);
        return service;
    }

    static void shot(View view, String name) throws Exception {
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 480);
        Bitmap bitmap = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void screenOffShowsTheLockScreen() throws Exception {
        enableLock();
        ShowLockscreenService service = screenOff();
        assertNotNull(service.wallpaperView);
        View root = service.wallpaperView.getRootView();
        shot(root, "lockscreen");
    }
}
