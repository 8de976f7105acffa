/*
 * Keeps a full-screen lock screen shown as a system overlay window and keeps its status strip in
 * step with the phone's battery, network, Wi-Fi, Bluetooth, airplane mode and call state. onCreate
 * registers the broadcast receivers and phone listeners, then initState builds the window
 * parameters, inflates the root layout once, adds it to the WindowManager, sets up the vertical
 * pager and looks up the status views. setLockScreenActive shows or hides the overlay by sliding
 * it and switching its visibility rather than removing the window, and records the lock state in
 * the "pre_lock" preferences. Pager scrolling drives the blur over the wallpaper and, when a page
 * settles, unlocks, restores the unlock hint or opens the camera. The static instance and pager
 * let other classes reach the running service.
 */
package style.lockscreen.iphone.ios.slidetounlock.services;

import android.app.Service;
import android.app.WallpaperManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.NativeAd;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;

import java.util.Random;

import app.cipher.CleanerUtils;
import app.cipher.LockScreenPagerAdapter;
import app.cipher.LockScreenUtils;
import app.cipher.NativeAdManager;
import app.cipher.SystemKeyHandler;

import style.lockscreen.iphone.ios.slidetounlock.App;
import style.lockscreen.iphone.ios.slidetounlock.R;
import style.lockscreen.iphone.ios.slidetounlock.layouts.LockiPhone_CameraLockScreenDefault;
import style.lockscreen.iphone.ios.slidetounlock.layouts.LockiPhone_LockScreenLayout;
import style.lockscreen.iphone.ios.slidetounlock.views.ILockMainActivity;
import style.lockscreen.iphone.ios.slidetounlock.views.LockiPhone_BlurView;
import style.lockscreen.iphone.ios.slidetounlock.views.VerticalViewPager;

public class ShowLockscreenService extends Service {
    /**
     * Set in onCreate, so getInstance returns null until the service has been created at least
     * once.
     */
    public static ShowLockscreenService instance;
    public WindowManager mWindowManager;
    private TextView carrierText, batteryLevelText;
    private ImageView batteryIcon, chargingIcon, wifiIcon, bluetoothIcon;
    private ImageView signalWaveIcon, airplaneIcon;
    /**
     * Source image for the blur view, which draws a blurred copy of it; it is passed to the blur
     * again whenever the wallpaper is redrawn.
     */
    public ImageView wallpaperView;
    private LockiPhone_BlurView blurView;
    private Context mContext;
    private SharedPreferences prefs;
    /**
     * Static so other classes can move the lock pages. Page 1 is the resting lock page, settling
     * on page 0 unlocks and settling on page 2 opens the camera, as handled in handlePageScroll.
     */
    public static VerticalViewPager pager;
    private LockScreenPagerAdapter pagerAdapter;
    private LockScreenUtils utils;
    private LayoutInflater mInflater;
    private RelativeLayout statusBar;
    private BroadcastReceiver airplaneModeReceiver = new AirplaneModeReceiver();
    private BroadcastReceiver powerDisconnectedReceiver = new PowerDisconnectedReceiver();
    private BroadcastReceiver powerConnectedReceiver = new PowerConnectedReceiver();
    private BroadcastReceiver wifiStateReceiver = new WifiStateReceiver();
    private BroadcastReceiver systemDialogReceiver = new SystemDialogReceiver();

    private SystemKeyHandler systemKeyHandler;
    /**
     * True while a call rings or is off hook; while it is set, setLockScreenActive leaves the
     * "light_now" preference unchanged.
     */
    private boolean inCall = false;
    private BroadcastReceiver batteryReceiver = new BatteryLevelReceiver();
    private final BroadcastReceiver bluetoothReceiver = new BluetoothStateReceiver();
    private SignalStrengthListener signalListener;
    private TelephonyManager telephonyManager;
    private CallStateListener callStateListener;
    private View rootView;
    private LockiPhone_LockScreenLayout lockScreenLayout;
    /**
     * Built once in initState and reused whenever the root view is attached.
     */
    private WindowManager.LayoutParams layoutParams;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started service only; no binding interface is offered.
        return null;
    }

    public static ShowLockscreenService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Receivers run on the main thread, as onCreate does, so their first callbacks (the
        // battery broadcast is sticky and is delivered at once) arrive only after this method has
        // bound the views in initState.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        registerReceiver(powerConnectedReceiver, new IntentFilter(Intent.ACTION_POWER_CONNECTED));
        registerReceiver(powerDisconnectedReceiver, new IntentFilter(Intent.ACTION_POWER_DISCONNECTED));
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Connectivity and Wi-Fi state changes both go to one receiver, which re-reads the current
        // Wi-Fi state each time rather than trusting the intent.
        registerReceiver(wifiStateReceiver, new IntentFilter(filter));
        registerReceiver(airplaneModeReceiver, new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        registerReceiver(bluetoothReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        registerReceiver(systemDialogReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        // All lock settings, the wallpaper choice and the ad and cleaner counters are read from
        // and saved to this private preference file.
        prefs = getSharedPreferences("pre_lock", Context.MODE_PRIVATE);
        utils = new LockScreenUtils();
        mContext = this;
        instance = this;
        initState();
        // Must run after initState, since it writes to carrierText, which bindViews looks up.
        updateCarrierName();
        // The sticky battery broadcast only sets the level image, so the charging icon and
        // charging image at start-up are set here from the current charging state.
        if (utils.isCharging(ShowLockscreenService.this)) {
            chargingIcon.setVisibility(View.VISIBLE);
            batteryIcon.setImageResource(R.drawable.iphone_battery_fill_charging);
        }
        TelephonyManager telephonyManager = ((TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE));
        // Call state feeds inCall and hides the lock screen as soon as a call rings or is
        // answered.
        callStateListener = new CallStateListener();
        telephonyManager.listen(callStateListener,
                PhoneStateListener.LISTEN_CALL_STATE);
        // Also stores the TelephonyManager field that onDestroy uses to stop both listeners.
        getSignalStrengths();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // All setup happens in onCreate; START_NOT_STICKY means the system does not recreate the
        // service by itself after killing it.
        return START_NOT_STICKY;
    }

    /**
     * The flags keep the window from taking key focus, keep the screen on while it is shown and
     * let it lay out over the whole screen, status bar area included; the order matters only in
     * that the window manager and params must exist before attachRootView checks them.
     */
    private void initState() {
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_TOUCHABLE_WHEN_WAKING
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        // A transparent format lets the layout's own backgrounds decide what is seen.
        layoutParams.format = PixelFormat.TRANSPARENT;
        // Before Android O the window uses TYPE_SYSTEM_ERROR; from O on apps may only add
        // TYPE_APPLICATION_OVERLAY windows, which need the draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        // Lets the window draw behind the system bars on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        }

        if (mWindowManager == null) {
            mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        }
        // inflateRootView reuses an existing view, and attachRootView does nothing unless the
        // window manager, view and params are all present.
        inflateRootView();
        attachRootView();
    }

    /**
     * Inflated with a null parent because the view becomes the root of its own window, not a child
     * of another view.
     */
    private void inflateRootView() {
        if (mInflater == null) {
            mInflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        if (rootView == null) {
            rootView = mInflater.inflate(R.layout.iphone_layout_lockscreen_service, null);
        }
    }

    /**
     * The view is added as a window first, then the pager is set up and the status views are
     * looked up; bindViews also loads the wallpaper, so after this call every view field used by
     * the receivers is set.
     */
    private void attachRootView() {
        if (mWindowManager != null && rootView != null && layoutParams != null) {
            applySystemUiFlags();
            mWindowManager.addView(rootView, layoutParams);
            rootView.setFocusableInTouchMode(true);
            initPager();
            bindViews();
        }
    }

    /**
     * On KitKat and later both bars are hidden with plain IMMERSIVE, so a swipe from an edge
     * brings them back and clears these flags, which is why the show paths call this again; on Ice
     * Cream Sandwich to Jelly Bean only the status bar is hidden. Any exception is printed and
     * ignored.
     */
    public void applySystemUiFlags() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void bindViews() {
        carrierText = rootView.findViewById(R.id.tv_mobi);
        batteryLevelText = rootView.findViewById(R.id.tv_batter);
        wifiIcon = rootView.findViewById(R.id.img_wifi);
        airplaneIcon = rootView.findViewById(R.id.img_plane);
        bluetoothIcon = rootView.findViewById(R.id.img_bluetooth);
        chargingIcon = rootView.findViewById(R.id.img_charging);
        batteryIcon = rootView.findViewById(R.id.img_batter);
        signalWaveIcon = rootView.findViewById(R.id.wave);
        statusBar = rootView.findViewById(R.id.infor_statusbar);
        wallpaperView = rootView.findViewById(R.id.img_backgroundLockScreen);
        blurView = rootView.findViewById(R.id.blurring_view);
        // The blur view draws a blurred copy of wallpaperView at radius 15; handlePageScroll later
        // changes only its alpha and overlay colour.
        blurView.setBlurredView(wallpaperView);
        blurView.setBlurRadius(15);
        blurView.invalidate();
        // Runs after wallpaperView and blurView are found, since it writes to both.
        setupBackGroundLockScreen();
        // The status strip height is 25 dp turned into pixels and rounded up; at density 2.75 that
        // is ceil(68.75) = 69 px.
        statusBar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Math.ceil(25
                * mContext.getResources().getDisplayMetrics().density)));
    }

    /**
     * true shows the overlay with a 500 ms slide down and re-applies the bar flags; false slides
     * it up for 500 ms and sets it GONE only afterwards through HideViewRunnable, so the slide is
     * seen. Unlike setLockScreenActive it changes no preferences and does not move the pager.
     */
    public void animateLockScreen(boolean in) {
        if (in) {
            if (rootView != null) {
                rootView.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.SlideInDown)
                        .duration(500)
                        .playOn(rootView);
            }
            applySystemUiFlags();
        } else {
            YoYo.with(Techniques.SlideOutUp)
                    .duration(500)
                    .playOn(rootView);

            // new Handler() binds to the calling thread's looper, so this path has to run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new HideViewRunnable(), 500);
        }
    }


    @Override
    public void onDestroy() {
        // Removes the overlay window, the receivers, the phone listeners and the lock page's own
        // registrations, so that none of them outlives the service.
        mWindowManager.removeView(rootView);
        unregisterReceiver(batteryReceiver);
        unregisterReceiver(powerConnectedReceiver);
        unregisterReceiver(powerDisconnectedReceiver);
        unregisterReceiver(wifiStateReceiver);
        unregisterReceiver(airplaneModeReceiver);
        unregisterReceiver(bluetoothReceiver);
        unregisterReceiver(systemDialogReceiver);
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE);
        if (LockiPhone_LockScreenLayout.getInstance() != null) {
            LockiPhone_LockScreenLayout.getInstance().destroy();
        }
        super.onDestroy();
    }

    /**
     * Posted by animateLockScreen to finish hiding once the slide-out has played.
     */
    class HideViewRunnable implements Runnable {

        @Override
        public void run() {
            rootView.setVisibility(View.GONE);
        }
    }


    /**
     * receiving home and recent apps key events
     */
    class SystemDialogReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The close-system-dialogs broadcast carries a "reason" extra; only "homekey" and
            // "recentapps" are acted on, other reasons are ignored, and nothing happens while
            // systemKeyHandler is null.
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (reason != null && systemKeyHandler != null) {
                    if (reason.equals("homekey")) {
                        // home button pressed
                        systemKeyHandler.onHomeKey();
                    } else if (reason.equals("recentapps")) {
                        // recent apps button pressed
                        systemKeyHandler.onRecentAppsKey();
                    }
                }
            }
        }
    }

    class AirplaneModeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the global setting instead of the intent extra, so the icon matches the
            // current value; with airplane mode on the carrier name is swapped for the plane icon.
            boolean isAirplaneModeOn = (Settings.Global.getInt(context.getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON, 0) != 0);
            if (isAirplaneModeOn) {
                airplaneIcon.setVisibility(View.VISIBLE);
                carrierText.setVisibility(View.GONE);
            } else {

                airplaneIcon.setVisibility(View.GONE);
                carrierText.setVisibility(View.VISIBLE);
            }
        }
    }

    class WifiStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The icon is shown whenever Wi-Fi is enabled, connected or not; its bar image changes
            // only when a scan entry's BSSID matches the connected one, so no match keeps the
            // previous image.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                wifiIcon.setVisibility(View.VISIBLE);
                for (ScanResult sr : wifiManager.getScanResults()) {
                    // The scan entry is used only to find a match; the signal level comes from the
                    // connection's RSSI, not from the entry.
                    if (sr.BSSID.equals(wifiManager.getConnectionInfo().getBSSID())) {
                        try {
                            // Five levels, 0 to 4, give 0, 25, 50, 75 or 100 percent.
                            int percentage = WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 5) * 100 / 4;
                            // Example: level 3 gives 3 * 100 / 4 = 75 and wifi_black_2, level 4
                            // gives 100 and wifi_black_3, and level 0 gives 0, which matches no
                            // branch and leaves the image unchanged.
                            if (percentage >= 100) {
                                wifiIcon.setImageResource(R.drawable.wifi_black_3);
                            } else if (percentage >= 75) {
                                wifiIcon.setImageResource(R.drawable.wifi_black_2);
                            } else if (percentage >= 50) {
                                wifiIcon.setImageResource(R.drawable.wifi_black_1);
                            } else if (percentage >= 25) {
                                wifiIcon.setImageResource(R.drawable.wifi_black_1);
                            }
                        } catch (ArithmeticException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                wifiIcon.setVisibility(View.GONE);
            }
        }
    }

    class PowerConnectedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only shows the charging icon; the battery level image is left to
            // BatteryLevelReceiver.
            chargingIcon.setVisibility(View.VISIBLE);
        }
    }

    class PowerDisconnectedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // INVISIBLE rather than GONE keeps the icon's space in the status strip, so
            // neighbouring items do not shift.
            chargingIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Picks the wallpaper in this order: an asset file name saved under "id_wallpaper", else a
     * path saved under "path_wallpaper" loaded through Picasso, else the system wallpaper, else a
     * bundled image. The string "0" is the default for both keys and means nothing was chosen.
     */
    public void setupBackGroundLockScreen() {
        String wallpaper = prefs.getString("id_wallpaper", "0");
        Drawable drawable;
        if (wallpaper.equalsIgnoreCase("0")) {
            String path = prefs.getString("path_wallpaper", "0");
            if (path.equalsIgnoreCase("0")) {
                try {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(mContext);
                    // A NullPointerException here, or a null result checked just below, falls back
                    // to the bundled image.
                    drawable = wallpaperManager.getDrawable();
                } catch (NullPointerException e) {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ahi1_iphone);
                    e.printStackTrace();
                }
                if (drawable == null) drawable = ContextCompat.getDrawable(mContext, R.drawable.ahi1_iphone);
                Bitmap icon = utils.drawableToBitmap(drawable);
                // Scaled to 80% per side, so a 1080x2340 bitmap becomes 864x1872, about 0.64 of
                // the pixels; FIT_XY then stretches it to fill the view.
                int w = (int) (icon.getWidth() * 0.8);
                int h = (int) (icon.getHeight() * 0.8);
                Bitmap mutableBitmap = Bitmap.createScaledBitmap(icon, w, h, true);
                wallpaperView.setScaleType(ImageView.ScaleType.FIT_XY);
                wallpaperView.setImageBitmap(mutableBitmap);
                blurView.setBlurredView(wallpaperView);
                blurView.invalidate();
            } else {
                // Picasso loads asynchronously into wallpaperView; the blur keeps the source set
                // in bindViews and redraws from whatever the view holds.
                Picasso.with(mContext)
                        .load(path)
                        .into(wallpaperView);
            }
        } else {
            // Same value as wallpaper above, used as a file name inside the app's assets folder.
            String namewallpaper = prefs.getString("id_wallpaper", "0");
            blurView.setBlurredView(wallpaperView);
            blurView.invalidate();
            Picasso.with(mContext)
                    .load("file:///android_asset/" + namewallpaper)
                    .into(wallpaperView);
        }
    }


    class BatteryLevelReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The raw level is shown with a % sign; a missing extra reads as 0 and picks the
            // lowest image. Each band picks one image, with finer bands below 10: level 7 gives
            // pin_10, 45 gives pin_50, 95 gives pin_90, and only exactly 100 gives the full image.
            // Values outside 0 to 100 keep the previous image.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            batteryLevelText.setText(String.valueOf(level).concat("%"));
            if (level >= 0 && level < 5) {
                batteryIcon.setImageResource(R.drawable.pin_5);
            } else if (level >= 5 && level < 10) {
                batteryIcon.setImageResource(R.drawable.pin_10);
            } else if (level >= 10 && level < 20) {
                batteryIcon.setImageResource(R.drawable.pin_20);
            } else if (level >= 20 && level < 30) {
                batteryIcon.setImageResource(R.drawable.pin_30);
            } else if (level >= 30 && level < 40) {
                batteryIcon.setImageResource(R.drawable.pin_40);
            } else if (level >= 40 && level < 50) {
                batteryIcon.setImageResource(R.drawable.pin_50);
            } else if (level >= 50 && level < 60) {
                batteryIcon.setImageResource(R.drawable.pin_60);
            } else if (level >= 60 && level < 70) {
                batteryIcon.setImageResource(R.drawable.pin_70);
            } else if (level >= 70 && level < 80) {
                batteryIcon.setImageResource(R.drawable.pin_80);
            } else if (level >= 80 && level < 90) {
                batteryIcon.setImageResource(R.drawable.pin_90);
            } else if (level >= 90 && level < 100) {
                batteryIcon.setImageResource(R.drawable.pin_90);
            } else if (level == 100) {
                batteryIcon.setImageResource(R.drawable.iphone_battery_fill);
            }
        }
    }

    class BluetoothStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Transitional states leave the icon as it is, so it changes only once Bluetooth is
            // fully on or fully off; the state at service start is not read, so the layout's own
            // visibility holds until the first change.
            if (intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    case BluetoothAdapter.STATE_OFF:
                        bluetoothIcon.setVisibility(View.GONE);
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        break;
                    case BluetoothAdapter.STATE_ON:
                        bluetoothIcon.setVisibility(View.VISIBLE);
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        break;
                }
            }
        }
    }

    class SignalStrengthListener extends PhoneStateListener {
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            // With no SIM the icon is hidden whatever strength is reported. Otherwise the GSM
            // value 0 hides it, 1 to 5, 6 to 10 and 11 to 15 pick one to three waves, and every
            // other value shows four; for example 8 gives wave_2 and 20 gives wave_4.
            final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                signalWaveIcon.setVisibility(View.GONE);
            } else {
                if (signalStrength.getGsmSignalStrength() == 0) {
                    signalWaveIcon.setVisibility(View.GONE);
                } else if (signalStrength.getGsmSignalStrength() > 0 && signalStrength.getGsmSignalStrength() <= 5) {
                    signalWaveIcon.setImageResource(R.drawable.wave_1);
                } else if (signalStrength.getGsmSignalStrength() > 5 && signalStrength.getGsmSignalStrength() <= 10) {
                    signalWaveIcon.setImageResource(R.drawable.wave_2);
                } else if (signalStrength.getGsmSignalStrength() > 10 && signalStrength.getGsmSignalStrength() <= 15) {
                    signalWaveIcon.setImageResource(R.drawable.wave_3);
                } else {
                    signalWaveIcon.setImageResource(R.drawable.wave_4);
                }
            }
        }
    }

    private void getSignalStrengths() {
        // Also stores the TelephonyManager in the field that onDestroy uses to unregister both
        // listeners.
        signalListener = new SignalStrengthListener();
        telephonyManager = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    private void updateCarrierName() {
        try {
            // A name saved under "name_mobiphone" overrides the network carrier name, which is
            // also its default. If the saved name is empty the network name is shown; if the
            // network name is empty the no-SIM text is shown even when a saved name exists. Any
            // exception is printed and the text is left as it was.
            String name_operator = prefs.getString("name_mobiphone", utils.getCarrierName(ShowLockscreenService.this));
            if (name_operator.equalsIgnoreCase("") && !utils.getCarrierName(ShowLockscreenService.this).equalsIgnoreCase("")) {
                carrierText.setText(utils.getCarrierName(ShowLockscreenService.this));
            } else if (utils.getCarrierName(ShowLockscreenService.this).equalsIgnoreCase("")) {
                carrierText.setText(getResources().getString(R.string.no_sim));
            } else {
                carrierText.setText(name_operator);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class CallStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Ringing and off-hook both hide the lock screen at once; idle only clears inCall and
            // does not bring the lock screen back.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    inCall = false;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    inCall = true;
                    setLockScreenActive(false);
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    inCall = true;
                    setLockScreenActive(false);
                    break;
                default:
                    break;
            }
        }
    }

    private void initPager() {
        pager = rootView.findViewById(R.id.vpg_layout_lockscreen_bettery);
        pagerAdapter = new LockScreenPagerAdapter(ShowLockscreenService.this);
        pager.setAdapter(pagerAdapter);
        // Page 1 is selected first so the lock page is in view, with the unlock page on one side
        // and the camera page on the other.
        pager.setCurrentItem(1);
        pager.addOnPageChangeListener(new PageScrollListener());
        pager.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    class PageScrollListener implements VerticalViewPager.PageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            handlePageScroll(position, validateBounds(positionOffset), positionOffsetPixels);
        }
    }

    /**
     * Clamps the offset to the range 0 to 1, so -0.2 becomes 0 and 1.3 becomes 1; the result is
     * used directly as an alpha and compared with 0 to detect a settled page.
     */
    private float validateBounds(float positionOffset) {
        if (positionOffset < 0) {
            positionOffset = 0;
        }
        if (positionOffset > 1) {
            positionOffset = 1;
        }
        return positionOffset;
    }


    /**
     * Works in two passes over the same position: first the blur alpha follows the drag, then
     * actions run only when the pager rests exactly on a page, that is offset 0 and 0 pixels.
     */
    private void handlePageScroll(int position, float positionOffset, int positionOffsetPixels) {
        if (position == 0) {
            // Between pages 0 and 1 the alpha is 1 minus the offset, so offset 0.25 gives 0.75:
            // fully blurred on page 0 and clear on page 1, with the darker overlay.
            blurView.setAlpha(1.0f - positionOffset);
            blurView.setOverlayColor(Color.parseColor("#7b000000"));
            blurView.setBlurRadius(15);
            blurView.invalidate();
        } else if (position == 1) {
            // Between pages 1 and 2 the alpha equals the offset, so the blur grows as the camera
            // page slides in, with a lighter overlay.
            blurView.setAlpha(positionOffset);
            blurView.setOverlayColor(Color.parseColor("#30000000"));
            blurView.setBlurRadius(15);
            blurView.invalidate();
        }
        if (position == 0) {
            // Settling on page 0 unlocks only when "enable_pass" is off; the sound and vibration
            // options are read again on each unlock.
            if (positionOffset == 0 && positionOffsetPixels == 0 && !prefs.getBoolean("enable_pass", false)) {
                if (prefs.getBoolean("sound", false)) {
                    MediaPlayer mMediaPlayer = MediaPlayer.create(mContext, R.raw.screen_sound);
                    if (mMediaPlayer != null) {
                        // The player releases itself when the sound ends, since no field keeps a
                        // reference to it.
                        mMediaPlayer.setOnCompletionListener(MediaPlayer::release);
                        mMediaPlayer.start();
                    }
                }
                if (prefs.getBoolean("set_vibration", false)) {
                    utils.vibrate(mContext);
                }
                if (ILockMainActivity.getInstance() != null) {
                    ILockMainActivity.getInstance().onFinish();
                }
                // Hides the overlay, then collapses the lock layout's panel so the next show
                // starts closed.
                setLockScreenActive(false);
                LockiPhone_LockScreenLayout.getInstance().mainSlidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        } else if (position == 1) {
            // Back on the lock page the overlay is reset and the unlock hint restored, either the
            // fingerprint prompt or the saved slide text with its default.
            if (positionOffset == 0 && positionOffsetPixels == 0) {
                blurView.setOverlayColor(Color.parseColor("#30000000"));
                blurView.setBlurRadius(15);
                blurView.invalidate();
                if (prefs.getBoolean("enable_fingerprint", false)) {
                    LockiPhone_LockScreenLayout.unlockText.setText(R.string.press_fingerprint);
                } else {
                    LockiPhone_LockScreenLayout.unlockText.setText(prefs.getString("name_slide", "> Slide to unlock"));
                }
            }
        } else if (position == 2) {
            if (positionOffset == 0 && positionOffsetPixels == 0) {
                // Settling on page 2 starts the camera through the camera layout's shared
                // instance.
                LockiPhone_CameraLockScreenDefault.getInstance().launchCamera();
            }
        }
    }

    /**
     * true shows the lock screen, rebuilding and attaching the overlay when rootView or pager is
     * missing; false hides it after a 500 ms slide. Both save "viewservice_running" as "Yes" or
     * "No" and, when no call is active, "light_now" as "LOCK" or "UNLOCK". Showing also rebuilds
     * the lock layout and steps the native ad counter; hiding restores page 1 and may prepare the
     * cleaner ad.
     */
    public void setLockScreenActive(boolean in) {
        if (in) {
            if (!inCall) {
                utils.saveState("LOCK", "light_now", prefs);
            }
            utils.saveState("Yes", "viewservice_running", prefs);
            if (rootView != null && pager != null) {
                rootView.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.SlideInDown)
                        .duration(500)
                        .playOn(rootView);
                // Returns to the middle lock page on every show, whatever page was left in view.
                pager.setCurrentItem(1);
            } else {
                inflateRootView();
                attachRootView();
            }

            applySystemUiFlags();
            if (LockiPhone_LockScreenLayout.getInstance() != null) {
                LockiPhone_LockScreenLayout.getInstance().mainSlidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
            // Each step below is wrapped on its own so that an exception in one, for example while
            // unlockText is still unset, does not stop the others.
            try {
                if (prefs.getBoolean("enable_fingerprint", false)) {
                    LockiPhone_LockScreenLayout.unlockText.setText(R.string.press_fingerprint);
                } else {
                    LockiPhone_LockScreenLayout.unlockText.setText(prefs.getString("name_slide", "> Slide to unlock"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // A new lock layout object is created on every show.
                lockScreenLayout = new LockiPhone_LockScreenLayout(mContext);
                lockScreenLayout.initLayout();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // While "NATIVEON" is set, "nativesum" counts shows: 1 closes ads, 3 loads an ad
                // of the "LOAD_1" type when online, a count equal to "nativecount" shows the
                // "AD_LOADED" type or closes ads when offline, and 5 or more closes ads and resets
                // the count to 0. The 3 test comes first, so it wins when "nativecount" is 3.
                // Example with nativecount 4: shows one to five do close, nothing, load, show,
                // then close and reset.
                if (prefs.getBoolean("NATIVEON", false)) {
                    int ccount = prefs.getInt("nativesum", 0);
                    ccount++;
                    utils.saveState(ccount, "nativesum", prefs);
                    if (ccount == 1) {
                        Log.d("WTF", "ccount : " + ccount);
                        LockiPhone_LockScreenLayout.getInstance().closeAds();
                    } else if (ccount == 3) {
                        Log.d("WTF", "ccount : " + ccount);
                        if (LockScreenUtils.isNetworkAvailable(mContext)) {
                            int cid = prefs.getInt("LOAD_1", 1);
                            LockiPhone_LockScreenLayout.getInstance().loadAdByType(cid);
                        }
                    } else if (ccount == prefs.getInt("nativecount", 0)) {
                        Log.d("WTF", "ccount : " + ccount);
                        if (LockScreenUtils.isNetworkAvailable(mContext)) {
                            Log.d("WTF", "ccount showad  : " + ccount);
                            int cid = prefs.getInt("AD_LOADED", 1);
                            LockiPhone_LockScreenLayout.getInstance().showAdByType(cid);
                        } else LockiPhone_LockScreenLayout.getInstance().closeAds();
                    } else if (ccount >= 5) {
                        Log.d("WTF", "ccount close : " + ccount);
                        LockiPhone_LockScreenLayout.getInstance().closeAds();
                        utils.saveState(0, "nativesum", prefs);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (!inCall) utils.saveState("UNLOCK", "light_now", prefs);
            utils.saveState("No", "viewservice_running", prefs);
            YoYo.with(Techniques.SlideOutUp)
                    .duration(500)
                    .playOn(rootView);

            // Deferred by the slide length so the animation is seen; page 1 is restored while
            // hidden and the blur alpha goes to 0 so the next show starts unblurred.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    rootView.setVisibility(View.GONE);
                    pager.setCurrentItem(1);
                    blurView.setAlpha(0.f);
                }
            }, 500);

            // Runs by default when cleaning is due. Any ad the manager already holds is destroyed
            // before a new one replaces it, and the new one is loaded only when "CLEAN_SHOW_TIME"
            // is above 2; that count grows by one each time this block runs, so counts 0, 1 and 2
            // skip loading and the fourth pass is the first to load.
            if (prefs.getBoolean("enable_speedbooster", true) && CleanerUtils.shouldClean(App.getInstance())) {
                String CLEANADID = prefs.getString("AD_2", "YOUR_PLACEMENT_ID");
                int scannedJunkSize = CleanerUtils.getCleanableSize(App.getInstance());
                NativeAdManager instance = NativeAdManager.getInstance(App.getInstance());
                NativeAd nativeAd;
                if (instance.getAd() != null) {
                    NativeAd ad = instance.getAd();
                    ad.destroy();
                    nativeAd = new NativeAd(App.getInstance(), CLEANADID);
                    if (prefs.getInt("CLEAN_SHOW_TIME", 0) > 2) {
                        nativeAd.loadAd();
                    }
                } else {
                    nativeAd = new NativeAd(App.getInstance(), CLEANADID);
                    if (prefs.getInt("CLEAN_SHOW_TIME", 0) > 2) {
                        nativeAd.loadAd();
                    }
                }
                instance.setAd(nativeAd);
                // A scan starts only while the manager reports nothing loaded, passing the
                // cleanable size and a random boolean.
                if (!instance.isLoaded()) {
                    instance.startScan(scannedJunkSize, new Random().nextBoolean());
                    instance.setFlags(196609);
                }
                int s = prefs.getInt("CLEAN_SHOW_TIME", 0);
                s++;
                utils.saveState(s, "CLEAN_SHOW_TIME", prefs);

            }

        }
    }
}
