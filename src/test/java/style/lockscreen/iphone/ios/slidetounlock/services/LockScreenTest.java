/*
 * Runs the lock screen end to end with native graphics. The main screen's switch starts
 * LockiPhone_LockScreenService, and a screen-off broadcast then leads to ShowLockscreenService.
 * That service shows LockiPhone_LockScreenLayout in an overlay window whose pager has a passcode
 * page 0, a lock page 1 and a camera page 2. Tests drive it with broadcasts, clicks and touch
 * events dispatched through the overlay's root view, reaching views through static instances. They
 * check unlocking, controls, music, notifications, ads and cleanup. The statics outlive a test, so
 * tearDown destroys the overlay service and clears them.
 */
package style.lockscreen.iphone.ios.slidetounlock.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.io.File;
import java.io.FileOutputStream;

import style.lockscreen.iphone.ios.slidetounlock.AppLockImagesActivity;
import style.lockscreen.iphone.ios.slidetounlock.MainActivity;
import style.lockscreen.iphone.ios.slidetounlock.OtherScreensTest;
import style.lockscreen.iphone.ios.slidetounlock.R;
import style.lockscreen.iphone.ios.slidetounlock.layouts.LockiPhone_LockScreenLayout;
import style.lockscreen.iphone.ios.slidetounlock.layouts.LockiPhone_PasscodeScreenLayout;
import style.lockscreen.iphone.ios.slidetounlock.musics.LockiPhone_MusicService;
import style.lockscreen.iphone.ios.slidetounlock.musics.MusicTest;
import style.lockscreen.iphone.ios.slidetounlock.views.ControllOrStartSystemActivity;
import style.lockscreen.iphone.ios.slidetounlock.views.ILockMainActivity;
import util.SelfieCapture;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("pre_lock", 0);
    /**
     * Built in setUp and handed out for any bind to the music service, so tests can check playback
     * on it directly.
     */
    private LockiPhone_MusicService music;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        // Grants the overlay permission so the service can add its window.
        ShadowSettings.setCanDrawOverlays(true);
        // A wallpaper path for every test; the fallback test removes it.
        prefs.edit().putString("id_wallpaper", "wallpapers_iphone/wallpaper_2.png").commit();
        music = Robolectric.buildService(LockiPhone_MusicService.class).create().get();
        // Robolectric returns this binder to any bindService for that component.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LockiPhone_MusicService.class), music.onBind(null));
    }

    /** Switches the lock on in the main screen; the lock service it starts then runs. */
    private void enableLock() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.switch_lock).performClick();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LockiPhone_LockScreenService.class.getName(), service.getComponent().getClassName());
        // Robolectric runs no started service by itself, so the queued one is built by hand.
        Robolectric.buildService(LockiPhone_LockScreenService.class, service).create();
    }

    /** The screen goes off; the overlay service the lock starts then runs. */
    private ShowLockscreenService screenOff() {
        // After 100 ms the overlay service should be queued; building it and idling 1000 ms lets
        // it show the lock.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        OtherScreensTest.idle(100);
        Intent next = shadowOf(app).getNextStartedService();
        assertEquals(ShowLockscreenService.class.getName(), next.getComponent().getClassName());
        ShowLockscreenService service = Robolectric.buildService(ShowLockscreenService.class, next).create().get();
        OtherScreensTest.idle(1000);
        return service;
    }

    static void shot(View view, String name) throws Exception {
        // Always 320 × 480; the target folder must already exist, or FileOutputStream throws.
        layOut(view);
        Bitmap bitmap = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @After
    public void tearDown() {
        // Without this, a later test would find the previous layout through getInstance.
        if (ShowLockscreenService.getInstance() != null) ShowLockscreenService.getInstance().onDestroy();
        ShowLockscreenService.instance = null;
        LockiPhone_LockScreenLayout.instance = null;
    }

    private ShowLockscreenService lock() {
        enableLock();
        return screenOff();
    }

    private static View view(int id) {
        // Searches the layout currently shown; throws if none is.
        return LockiPhone_LockScreenLayout.getInstance().findViewById(id);
    }

    /** Runs the main looper until the condition holds, letting background tasks finish meanwhile. */
    private static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds, each 10 ms of real time for background work plus 16 ms of looper time,
        // about 2 s and 3.2 s in all; a condition still false then fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            OtherScreensTest.idle(16);
        }
        assertTrue(condition.getAsBoolean());
    }

    private View root() {
        return ShowLockscreenService.getInstance().wallpaperView.getRootView();
    }

    /** Lays the overlay out on a 320 x 480 screen, then settles the pager on a page, as a finished swipe does. */
    private void settleOn(int page) {
        // The pager needs a width before a page change can settle; 700 ms lets the change and
        // anything it starts finish.
        layOut(root());
        ShowLockscreenService.pager.setCurrentItem(page, false);
        OtherScreensTest.idle(700);
    }

    /**
     * A finger put down at one point, moved to another in ten steps and lifted, dispatched through
     * the overlay's root view; frames are drawn meanwhile, so that what it moved settles.
     */
    private void drag(float x1, float y1, float x2, float y2) {
        View root = root();
        long down = SystemClock.uptimeMillis();
        // Coordinates are in the root's window; all events share one down time, as one gesture
        // requires.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            OtherScreensTest.idle(16);
            // Position i/10 of the way: drag(160, 60, 160, 360) moves 30 px per step.
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x2, y2, 0));
        // Seventy 16 ms frames (about 1.1 s) after lifting, drawing each, since scrolling views
        // advance their animations during draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 70; i++) {
            OtherScreensTest.idle(16);
            root.draw(canvas);
        }
    }

    /** The view's top left corner in the overlay's window. */
    private static int[] place(View view) {
        int[] at = new int[2];
        // The overlay is laid out at (0, 0), so these match the coordinates drag dispatches.
        view.getLocationInWindow(at);
        return at;
    }

    private static void layOut(View view) {
        // The 320 × 480 size that shot, drag and place all assume.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 480);
    }

    @Test
    public void screenOffShowsTheLockScreenOverTheFallbackWallpaperAfterItsDelayButNotWhenTheScreenComesOnFirst() throws Exception {
        // A "set_time_lock" of "2" delays the lock; without "id_wallpaper" a fallback image is
        // used.
        prefs.edit().putString("set_time_lock", "2").remove("id_wallpaper").commit();
        enableLock();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        OtherScreensTest.idle(1000);
        // The screen coming on within the delay cancels the pending lock.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        OtherScreensTest.idle(2000);
        assertNull(shadowOf(app).getNextStartedService());

        ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        OtherScreensTest.idle(1000);
        // A ringing call when the screen comes on also leaves the lock unshown.
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        OtherScreensTest.idle(2000);
        assertNull(shadowOf(app).getNextStartedService());
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Nothing at 1900 ms; screenOff's next 100 ms reaches 2000, where the overlay service is
        // queued, so the delay is two seconds.
        OtherScreensTest.idle(1900);
        assertNull(shadowOf(app).getNextStartedService());
        ShowLockscreenService service = screenOff();
        // Showing the lock also starts ILockMainActivity, and the pager opens on page 1.
        assertEquals(ILockMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, root().getVisibility());
        assertEquals(1, ShowLockscreenService.pager.getCurrentItem());
        until(() -> ((TextView) view(R.id.txv_layout_unlock_time)).getText().toString().matches("\\d{1,2}:\\d\\d"));
        assertEquals("> Slide to unlock", ((TextView) view(R.id.stv_layout_unlock)).getText().toString());
        // One sampled pixel of the fallback resource matches the centre of the bitmap shown.
        Bitmap fallback = BitmapFactory.decodeResource(app.getResources(), R.drawable.ahi1_iphone);
        Bitmap shown = ((BitmapDrawable) service.wallpaperView.getDrawable()).getBitmap();
        assertEquals(fallback.getPixel(45, 80), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // Every bit of this mask must be set in the window flags.
        assertEquals(264168, ((WindowManager.LayoutParams) root().getLayoutParams()).flags & 264168);
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE,
                root().getSystemUiVisibility() & (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE));
        // Writes target/lockscreen.png.
        shot(root(), "lockscreen");
    }

    /** How many phone listeners are registered for these events. */
    private int phoneListeners(int events) throws Exception {
        // Calls a private shadow method through reflection, so this depends on Robolectric's
        // internals.
        java.lang.reflect.Method registered = ShadowTelephonyManager.class.getDeclaredMethod("getListenersForFlags", int.class);
        registered.setAccessible(true);
        int count = 0;
        for (Object listener : (Iterable<?>) registered.invoke(shadowOf(app.getSystemService(TelephonyManager.class)), events)) count++;
        return count;
    }

    /** How many of the app's own broadcast receivers are registered. */
    private int appReceivers() {
        int count = 0;
        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            // Counts only receivers whose class lies under the "style." package.
            if (registered.getBroadcastReceiver().getClass().getName().startsWith("style.")) count++;
        }
        return count;
    }

    @Test
    public void theShownLockFollowsSignalAndCallsWithOneListenerEachAndReleasesAllOnDestroy() throws Exception {
        // Lists the app's notification service as an enabled listener.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + LockiPhone_NotificationService.class.getName());
        enableLock();
        // Baseline with only the lock service running, before the overlay.
        int receivers = appReceivers();
        ShowLockscreenService service = screenOff();
        // Three screen-on broadcasts still leave two listeners of each kind, so repeats register
        // nothing more.
        for (int i = 0; i < 3; i++) app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        OtherScreensTest.idle(100);
        assertEquals(2, phoneListeners(PhoneStateListener.LISTEN_SIGNAL_STRENGTHS));
        assertEquals(2, phoneListeners(PhoneStateListener.LISTEN_CALL_STATE));

        // Called directly; clearing instance keeps tearDown from destroying it a second time.
        // Receivers then return to the baseline, signal listeners drop to zero, one call-state
        // listener remains and no connection stays bound.
        service.onDestroy();
        ShowLockscreenService.instance = null;
        assertEquals(receivers, appReceivers());
        assertEquals(0, phoneListeners(PhoneStateListener.LISTEN_SIGNAL_STRENGTHS));
        assertEquals(1, phoneListeners(PhoneStateListener.LISTEN_CALL_STATE));
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void swipingToThePasscodePageUnlocksWithoutAPasscode() throws Exception {
        // A 100-byte file sits in the cache before the lock shows.
        new File(app.getCacheDir(), "junk").createNewFile();
        java.nio.file.Files.write(new File(app.getCacheDir(), "junk").toPath(), new byte[100]);
        lock();
        // Built by hand; the controller is kept to destroy it later.
        org.robolectric.android.controller.ActivityController<ILockMainActivity> controller = Robolectric.buildActivity(ILockMainActivity.class).setup();
        ILockMainActivity main = controller.get();
        settleOn(1);
        // With no passcode, a 300 px downward drag on page 1 hides the overlay, records "UNLOCK"
        // and finishes the activity.
        drag(160, 60, 160, 360);
        assertEquals(View.GONE, root().getVisibility());
        assertEquals("UNLOCK", prefs.getString("light_now", null));
        assertTrue(main.isFinishing());
        // "CLEAN_SHOW_TIME" becomes 1 once the activity is destroyed.
        controller.pause().stop().destroy();
        assertEquals(1, prefs.getInt("CLEAN_SHOW_TIME", 0));
    }

    @Test
    public void dragsOnThePanelHandleAndTheBrightnessSliderStayWithThem() throws Exception {
        lock();
        settleOn(1);
        // Cleared so that a null later proves the drag started nothing.
        shadowOf(app).clearNextStartedActivities();
        // From 20 px below the handle's top up to y 100: the panel expands and the pager stays on
        // page 1.
        drag(160, place(view(R.id.rlt_slideUpViewpager))[1] + 20, 160, 100);
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, LockiPhone_LockScreenLayout.getInstance().mainSlidingPanel.getPanelState());
        assertEquals(1, ShowLockscreenService.pager.getCurrentItem());
        assertNull(shadowOf(app).getNextStartedActivity());
        shot(root(), "controlpanel");

        View slider = view(R.id.myViewLight);
        int[] at = place(slider);
        float x = at[0] + slider.getWidth() / 2f;
        // From 2 px inside the slider's top to 100 px past its bottom: brightness ends below 64
        // and the lock stays up on page 1.
        drag(x, at[1] + 2, x, at[1] + slider.getHeight() + 100);
        assertTrue(Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) < 64);
        assertEquals(View.VISIBLE, root().getVisibility());
        assertEquals(1, ShowLockscreenService.pager.getCurrentItem());
    }

    @Test
    public void theRightPasscodeUnlocksAndAWrongOneShakesAndClears() throws Exception {
        prefs.edit().putBoolean("enable_pass", true).putString("type_pass_save", "4_digit").putString("pass_save", "1234").commit();
        lock();
        settleOn(0);
        assertEquals(View.VISIBLE, root().getVisibility());
        LockiPhone_PasscodeScreenLayout passcode = LockiPhone_PasscodeScreenLayout.getInstance();
        int[] keys = {R.id.btn_layout_passcode_number0, R.id.btn_layout_passcode_number1, R.id.btn_layout_passcode_number2,
                R.id.btn_layout_passcode_number3, R.id.btn_layout_passcode_number4, R.id.btn_layout_passcode_number5};
        // Wrong code 1235: the dot row shakes and the lock stays.
        for (int digit : new int[]{1, 2, 3, 5}) passcode.findViewById(keys[digit]).performClick();
        OtherScreensTest.idle(100);
        assertNotNull(passcode.findViewById(R.id.lnlImageDot).getAnimation());
        // "viewservice_running" becomes "No" only on unlock.
        assertFalse("No".equals(prefs.getString("viewservice_running", null)));
        for (int digit : new int[]{1, 2, 3, 4}) passcode.findViewById(keys[digit]).performClick();
        OtherScreensTest.idle(700);
        assertEquals("No", prefs.getString("viewservice_running", null));
        assertEquals(View.GONE, root().getVisibility());
    }

    @Test
    public void aWrongPasscodeTakesAnIntruderPhotoWhichOpensAfterTheUnlock() throws Exception {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // A front camera at id 0 gives the intruder capture a camera to open.
        ShadowCamera.addCameraInfo(0, front);
        prefs.edit().putBoolean("enable_pass", true).putString("type_pass_save", "4_digit").putString("pass_save", "1234")
                .putBoolean("enable_selfie", true).putInt("selfieAttempts", 2).commit();
        lock();
        settleOn(0);
        LockiPhone_PasscodeScreenLayout passcode = LockiPhone_PasscodeScreenLayout.getInstance();
        int[] keys = {R.id.btn_layout_passcode_number0, R.id.btn_layout_passcode_number1, R.id.btn_layout_passcode_number2,
                R.id.btn_layout_passcode_number3, R.id.btn_layout_passcode_number4};
        // Two wrong codes, then the right one; before the right one, "thieves" is set and one
        // photo is saved.
        for (String code : new String[]{"0000", "0000", "1234"}) {
            if (code.equals("1234")) {
                assertTrue(prefs.getBoolean("thieves", false));
                assertEquals(1, SelfieCapture.directory(app).listFiles().length);
                // Cleared so the next started activity must come from the unlock.
                shadowOf(app).clearNextStartedActivities();
            }
            for (char digit : code.toCharArray()) passcode.findViewById(keys[digit - '0']).performClick();
            OtherScreensTest.idle(100);
        }
        // Unlocking opens the photo screen and clears "thieves".
        assertEquals(AppLockImagesActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs.getBoolean("thieves", true));
    }

    @Test
    public void bootStartsTheLockServiceAndShowsTheLockScreen() {
        prefs.edit().putBoolean("enable_lock", true).commit();
        // With "enable_lock" set, boot queues the lock service and then the overlay service, in
        // that order.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        OtherScreensTest.idle(100);
        assertEquals(LockiPhone_LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(ShowLockscreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theCameraPageOpensTheCamera() throws Exception {
        lock();
        // Cleared so the next activity must come from settling on page 2.
        shadowOf(app).clearNextStartedActivities();
        settleOn(2);
        Intent shortcut = shadowOf(app).getNextStartedActivity();
        // The camera page starts a shortcut whose "key_start" of "iphone_camera" makes the
        // activity launch the still-image camera action.
        assertEquals("iphone_camera", shortcut.getStringExtra("key_start"));
        ControllOrStartSystemActivity activity = Robolectric.buildActivity(ControllOrStartSystemActivity.class, shortcut).setup().get();
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void controlsToggleOrientationLockSilentModeAndTheFlashlight() throws Exception {
        lock();
        view(R.id.lnlOrientation).performClick();
        // Each getInt default is the opposite of the value expected, so a missing setting fails;
        // taps switch rotation from 1 to 0 and back.
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1));
        view(R.id.lnlOrientation).performClick();
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0));
        ((CheckBox) view(R.id.cbSlient)).setChecked(true);
        // Checking the silent box sets the ringer to silent.
        assertEquals(AudioManager.RINGER_MODE_SILENT, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getRingerMode());
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        // With a flash declared, the first tap starts a preview on the layout's camera and the
        // second releases it.
        view(R.id.lnlFlash).performClick();
        Camera torch = LockiPhone_LockScreenLayout.getInstance().camera;
        assertTrue(shadowOf(torch).isPreviewing());
        view(R.id.lnlFlash).performClick();
        assertTrue(shadowOf(torch).isReleased());
    }

    @Test
    public void aTypedPasscodeIsCheckedWhenDoneIsTapped() throws Exception {
        prefs.edit().putBoolean("enable_pass", true).putString("type_pass_save", "alphanumeric").putString("pass_save", "abc1").commit();
        lock();
        settleOn(0);
        LockiPhone_PasscodeScreenLayout passcode = LockiPhone_PasscodeScreenLayout.getInstance();
        ((TextView) passcode.findViewById(R.id.edtPass)).setText("abc1");
        View done = passcode.findViewById(R.id.tvDonePass);
        // A drag of zero length at Done's centre taps it through the touch path rather than
        // performClick.
        drag(place(done)[0] + done.getWidth() / 2, place(done)[1] + done.getHeight() / 2,
                place(done)[0] + done.getWidth() / 2, place(done)[1] + done.getHeight() / 2);
        assertEquals("No", prefs.getString("viewservice_running", null));
        assertEquals(View.GONE, root().getVisibility());
    }

    @Test
    public void theMusicPanelListsTheSongsPlaysOneAndShowsTheNext() throws Exception {
        // Loaded before the lock so the layout's song list finds both.
        MusicTest.loadTwoSongs(app);
        lock();
        ListView songs = (ListView) view(R.id.lv_add_song);
        until(() -> songs.getAdapter() != null && songs.getAdapter().getCount() == 2);
        // A long press on the song area shows the music panel.
        view(R.id.rltSongs).performLongClick();
        assertEquals(View.VISIBLE, view(R.id.rltMusic).getVisibility());
        // Row 0 plays "Alpha"; next moves to "Beta" by "Bob", and the adapter colours the current
        // row red.
        songs.performItemClick(null, 0, 0);
        OtherScreensTest.idle(100);
        assertTrue(music.isPlaying());
        assertEquals("Alpha", ((TextView) view(R.id.tvNameSong)).getText().toString());
        view(R.id.imgNextSong).performClick();
        OtherScreensTest.idle(100);
        assertEquals("Beta", ((TextView) view(R.id.tvNameSong)).getText().toString());
        assertEquals("Bob", ((TextView) view(R.id.tvNameArtist)).getText().toString());
        TextView second = songs.getAdapter().getView(1, null, songs).findViewById(R.id.tv_song_title);
        assertEquals(Color.RED, second.getCurrentTextColor());
        // The start/pause control pauses the playing song.
        view(R.id.imgStartPause).performClick();
        assertFalse(music.isPlaying());
    }

    /** The app is an allowed notification listener, two notifications are posted, then the lock shows them. */
    private LockiPhone_NotificationService lockWithTwoNotifications() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + LockiPhone_NotificationService.class.getName());
        LockiPhone_NotificationService listener = Robolectric.buildService(LockiPhone_NotificationService.class).create().get();
        // A minute old and a second old, so order by time can be checked.
        NotificationServiceTest.post(listener, 1, "Older", "first text", System.currentTimeMillis() - 60000);
        NotificationServiceTest.post(listener, 2, "Newer", "second text", System.currentTimeMillis() - 1000);
        lock();
        GridView grid = (GridView) view(R.id.gridViewNotification);
        // Waits for both notifications to appear in the grid.
        until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        return listener;
    }

    @Test
    public void notificationsAreListedKeptCurrentOpenedDismissedAndHidden() throws Exception {
        LockiPhone_NotificationService listener = lockWithTwoNotifications();
        GridView grid = (GridView) view(R.id.gridViewNotification);
        NotificationServiceTest.post(listener, 3, "Newest", "third text", System.currentTimeMillis());
        until(() -> grid.getAdapter().getCount() == 3);
        // The newest post lands in row 0, so rows run newest first.
        View newest = grid.getAdapter().getView(0, null, grid);
        assertEquals("Newest", ((TextView) newest.findViewById(R.id.tvTitle)).getText().toString());

        // Tapping a row opens it, removing that notification (3 to 2) and hiding the overlay;
        // screenOffAgain then shows the lock again.
        newest.findViewById(R.id.lnl_inforNoti).performClick();
        OtherScreensTest.idle(700);
        assertEquals(2, listener.getActiveNotifications().length);
        assertEquals(View.GONE, root().getVisibility());
        screenOffAgain();

        // With "content_hidden" set, rows built afterwards show "Content Hidden" and an empty
        // text.
        prefs.edit().putBoolean("content_hidden", true).commit();
        View hidden = grid.getAdapter().getView(1, null, grid);
        assertEquals("Content Hidden", ((TextView) hidden.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("", ((TextView) hidden.findViewById(R.id.text_content)).getText().toString());
        // Row 1 of the two left is the older one (id 1); clearing it leaves id 2.
        hidden.findViewById(R.id.tv_trash).performClick();
        until(() -> listener.getActiveNotifications().length == 1);
        until(() -> grid.getAdapter().getCount() == 1);
        assertEquals(2, listener.getActiveNotifications()[0].getId());
    }

    @Test
    public void sidewaysDragsOnANotificationRowRevealClearAndOpenAndATapReachesEachOrClosesTheRow() throws Exception {
        LockiPhone_NotificationService listener = lockWithTwoNotifications();
        GridView grid = (GridView) view(R.id.gridViewNotification);
        settleOn(1);
        shadowOf(app).clearNextStartedActivities();
        View newer = grid.getChildAt(0);
        int y = place(newer)[1] + newer.getHeight() / 2;
        // Dragging 160 px leftwards on the newer row (id 2) reveals its clear button; tapping that
        // removes it, leaving id 1.
        drag(260, y, 100, y);
        View clear = newer.findViewById(R.id.tv_trash);
        assertTrue(clear.isShown());
        drag(place(clear)[0] + clear.getWidth() / 2, y, place(clear)[0] + clear.getWidth() / 2, y);
        until(() -> grid.getAdapter().getCount() == 1);
        assertEquals(1, listener.getActiveNotifications()[0].getId());

        // Settles again so the remaining row is laid out at the top.
        settleOn(1);
        View older = grid.getChildAt(0);
        y = place(older)[1] + older.getHeight() / 2;
        View open = older.findViewById(R.id.tvOpenNotification);
        // A rightward drag reveals open, and a tap elsewhere in the row closes it without starting
        // anything.
        drag(60, y, 220, y);
        assertTrue(open.isShown());
        drag(260, y, 260, y);
        assertFalse(open.isShown());
        assertNull(shadowOf(app).getNextStartedActivity());

        drag(60, y, 220, y);
        // Revealed again and tapped: ACTION_VIEW starts, the overlay hides and the notification is
        // removed.
        drag(place(open)[0] + open.getWidth() / 2, y, place(open)[0] + open.getWidth() / 2, y);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(View.GONE, root().getVisibility());
        assertEquals(0, listener.getActiveNotifications().length);
    }

    @Test
    public void adRotationFallsBackToTheNotificationListWhenNoAdFills() throws Exception {
        // Native ads on with "nativecount" 4 and load values as a fetched config stores them.
        prefs.edit().putBoolean("NATIVEON", true).putInt("nativecount", 4).putInt("LOAD_1", 1).putInt("LOAD_2", 9).commit();
        lock();
        for (int shown = 1; shown <= 4; shown++) {
            // Hides the lock and shows it again, four times in all, so "nativesum" reaches 4; with
            // no ad filled, the notification grid stays visible and the ad container gone.
            ShowLockscreenService.getInstance().setLockScreenActive(false);
            OtherScreensTest.idle(700);
            screenOffAgain();
        }
        assertEquals(4, prefs.getInt("nativesum", 0));
        assertEquals(View.VISIBLE, view(R.id.gridViewNotification).getVisibility());
        assertEquals(View.GONE, view(R.id.adViewContainer).getVisibility());
        assertEquals(View.VISIBLE, root().getVisibility());
    }

    /** The screen goes off while the overlay service runs: it shows the lock screen again. */
    private void screenOffAgain() {
        // No new service is started: the running overlay service shows the lock again within this
        // second.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        OtherScreensTest.idle(1000);
    }
}
