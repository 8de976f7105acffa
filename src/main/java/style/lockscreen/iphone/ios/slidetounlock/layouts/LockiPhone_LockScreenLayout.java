/*
 * Builds and runs a full-screen lock screen view. inflateInstance inflates it into a parent group
 * held statically, and onFinishInflate registers system broadcast receivers and wires the
 * controls. show() attaches the view and refreshes toggle states, dismiss() detaches it, and
 * destroy() unbinds the music service and unregisters the receivers. Control tiles, a music player
 * backed by LockiPhone_MusicService, a notification grid fed by broadcasts and a blurred wallpaper
 * all share the static context and grid fields. Ads load and show by numeric type 1 to 9: most
 * failed loads chain to the type stored under "LOAD_2", and the native shows fall back to
 * loadNativeFallback when nothing is ready.
 */
package style.lockscreen.iphone.ios.slidetounlock.layouts;

import android.app.WallpaperManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import common.AdCache;
import common.AdHelper;
import app.cipher.LockScreenUtils;
import common.NativeCardAdHolder;
import app.cipher.NotificationAdapter;
import common.SongAdapter;
import common.SongItem;
import common.SongLoadListener;
import common.SongLoadTask;
import common.TedAdListener;
import common.TedNativeAdHolder;

import style.lockscreen.iphone.ios.slidetounlock.R;
import style.lockscreen.iphone.ios.slidetounlock.models.LockiPhone_NotiModel;
import style.lockscreen.iphone.ios.slidetounlock.musics.LockiPhone_MusicController;
import style.lockscreen.iphone.ios.slidetounlock.musics.LockiPhone_MusicService;
import style.lockscreen.iphone.ios.slidetounlock.services.LockiPhone_ServiceNightService;
import style.lockscreen.iphone.ios.slidetounlock.services.ShowLockscreenService;
import style.lockscreen.iphone.ios.slidetounlock.services.LockiPhone_NotificationService;
import style.lockscreen.iphone.ios.slidetounlock.views.ControllOrStartSystemActivity;
import style.lockscreen.iphone.ios.slidetounlock.views.LockiPhone_BlurView;
import style.lockscreen.iphone.ios.slidetounlock.views.LockiPhone_MyViewBG;
import style.lockscreen.iphone.ios.slidetounlock.views.TextBoldTextView;
import style.lockscreen.iphone.ios.slidetounlock.views.TextRegularTextView;

/**
 * Serves as the click listener for the control tiles and as the checked-change listener for the
 * silent, wifi and bluetooth boxes. It is also the MediaPlayerControl through which
 * LockiPhone_MusicController queries and drives playback, and those playback calls forward to the
 * static musicService.
 */
public class LockiPhone_LockScreenLayout extends RelativeLayout implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, MediaController.MediaPlayerControl {
    /**
     * Static, so every instance shares one grid. Each initViews call points it at the newest view,
     * the ad show methods hide it while an ad fills its place, and closeAds shows it again.
     */
    public static GridView notificationGrid;
    public static GridView notificationGridDown;
    /**
     * Set by inflateInstance before inflation starts, because onFinishInflate registers receivers
     * and reads preferences through it while the inflater is still running. The constructors never
     * set it.
     */
    public static Context mContext;
    public static ViewGroup mViewGroup;
    public static LockiPhone_LockScreenLayout instance;
    public static ShimmerTextView unlockText;
    /**
     * Filled by musicConnection once the service binds and nulled by destroy. Playback calls
     * either check it together with serviceBound or catch the exception a null service raises.
     */
    public static LockiPhone_MusicService musicService;
    /**
     * Opened lazily by getCamera or setTorch. It is released only when the torch is switched off,
     * which also nulls it so the next use reopens the camera.
     */
    public Camera camera;
    public ImageView planeIcon;
    public SlidingUpPanelLayout mainSlidingPanel, secondSlidingPanel;
    public LockiPhone_BlurView blurSlideUp, blurSlideDown;
    public ImageView slideDownIcon, slideUpIcon;
    public ImageView playPauseIcon;
    public ImageView moreIcon;
    MediaView nativeMediaView;
    AdView adMobView;
    /**
     * Shared by native types 1 to 4: each load replaces it, the matching show method renders it
     * once, and closeAds destroys and clears it.
     */
    NativeAd nativeAd;
    /**
     * Cover image size from the most recent type 1 to 3 load; the same values are also written to
     * AdCache as strings.
     */
    int height;
    int width;
    private TedNativeAdHolder tedAdHolder;
    private NativeCardAdHolder cardAdHolder;
    private LayoutInflater inflater;
    private FrameLayout customImageFrame;
    private RelativeLayout cameraSlide, songsLayout, slideUpPager, slideUpContent, musicRoot;
    private TextView carrierText, batteryLevelText;
    private ImageView wifiIcon, bluetoothIcon, batteryIcon, signal1Icon, signal2Icon, signal3Icon, signal4Icon,
            chargingIcon, backSongIcon, nextSongIcon, mobileDataIcon, passIcon, flashIcon, nightModeIcon,
            slideUpArrow, airplaneIcon;
    private SharedPreferences prefs;
    /**
     * Reads the global airplane setting rather than the intent extra; any nonzero value counts as
     * on.
     */
    private BroadcastReceiver airplaneModeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Settings.Global.getInt(context.getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                airplaneIcon.setImageResource(R.drawable.iphone_airplane_on);
            } else {
                airplaneIcon.setImageResource(R.drawable.iphone_airplane_off);
            }

        }
    };
    /**
     * The charging icon follows the plug: hidden on disconnect, shown on connect. initStatusViews
     * sets the starting state.
     */
    private BroadcastReceiver powerDisconnectedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            chargingIcon.setVisibility(View.INVISIBLE);
        }
    };
    private BroadcastReceiver powerConnectedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            chargingIcon.setVisibility(View.VISIBLE);
        }
    };
    private BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateNetworkState();
        }
    };
    /**
     * The percent text is set first for every level. The level extra, 0 when absent, then picks a
     * pin icon by ten-point bands below 90: a level of 47 shows pin_50 and 3 shows pin_5. Levels
     * 90 to 99 show pin_90, exactly 100 shows the full icon, and a value outside 0 to 100 leaves
     * the icon unchanged.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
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
    };
    private View dateTimeView;
    private TextBoldTextView timeText, amPmText, dayText;
    private ListView songListView;
    private LinearLayout autoBrightnessLayout, orientationLayout, nightModeLayout, controlLayout, cameraLayout,
            calculatorLayout, clockLayout, flashLayout;
    private Typeface typeface;
    private ArrayList<SongItem> songs;
    private SongAdapter songAdapter;
    private LockiPhone_MusicController musicController;
    /**
     * serviceBound mirrors the state reported to musicConnection. wasPaused is set by pause() and
     * cleared by the next or previous track after the controller is rebuilt. flashOn tracks what
     * onClick last asked setTorch to apply.
     */
    private boolean flashOn, wasPaused, musicFlag, hasCamera, hasFlash, serviceBound = false;
    private Camera.Parameters cameraParameters;
    private int selectedSongIndex = 0;
    private TelephonyManager telephonyManager;
    private SignalStrengthListener signalListener;
    private Intent musicIntent;
    private ImageView orientationIcon;
    private List<LockiPhone_NotiModel> notifications;
    private NotificationReceiver notificationReceiver;
    private NotificationAdapter notificationAdapter;
    private View cardContainer;
    private View nativeAdView;
    private LinearLayout bannerContainer;
    private TextRegularTextView songText, artistText;
    private CheckBox silentCheck, wifiCheck, bluetoothCheck;
    private ViewGroup adContainer;
    private Shimmer shimmerAnimator;
    private LockScreenUtils utils;
    com.facebook.ads.AdView fbMedAdView;
    boolean fbMedLoaded = false;
    boolean admobLoaded = false;
    /**
     * Fired each minute and on clock or time zone changes. It starts a new TimeUpdateTask every
     * time, because an AsyncTask instance can execute only once.
     */
    BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            TimeUpdateTask dateTask = new TimeUpdateTask();
            dateTask.execute();
        }
    };

    /**
     * None of the constructors sets mContext, so an instance inflated without inflateInstance
     * relies on whatever context an earlier inflateInstance call stored.
     */
    public LockiPhone_LockScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockiPhone_LockScreenLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LockiPhone_LockScreenLayout(Context context) {
        super(context);
    }

    /**
     * Stores the context and parent statically before inflating, since onFinishInflate runs inside
     * the inflate call and needs mContext. The view is created unattached, and show() later adds
     * it to the stored parent. The result also becomes the static instance returned by
     * getInstance.
     */
    public static LockiPhone_LockScreenLayout inflateInstance(Context context, ViewGroup parent) {
        mContext = context;
        mViewGroup = parent;
        instance = (LockiPhone_LockScreenLayout) LayoutInflater.from(context).inflate(R.layout.iphone_layout_lockscreen,
                mViewGroup, false);
        return instance;
    }

    /**
     * Returns the most recently inflated layout, or null before any inflateInstance call.
     */
    public static LockiPhone_LockScreenLayout getInstance() {
        return instance;
    }

    /**
     * Sets up the views again, as inflation does: controls, status icons and wallpaper. An
     * instance that was never inflated has no views, and nothing is done.
     */
    public void initLayout() {
        if (findViewById(R.id.slu_layout_unlock) == null) {
            return;
        }
        // Unlike onFinishInflate, this does not call registerReceivers, so repeated calls never
        // register the broadcast receivers twice.
        initViews();
        initStatusViews();
        setupBackGroundLockScreen();
    }

    /**
     * Runs at the end of inflation. Receivers are registered before the views are looked up; their
     * callbacks write to icon fields, which initViews fills before this method returns.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        registerReceivers();
        initViews();
        initStatusViews();
        setupBackGroundLockScreen();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. An id without a case does nothing; the slide-up arrow, which also
        // uses this listener, is one such id.
        switch (v.getId()) {
            case R.id.cbPlane:
                openPlaneSettings();
                break;
            case R.id.img3G:
                openDataSettings();
                break;
            case R.id.imgBackSong:
                playPreviousSong();
                break;
            case R.id.imgStartPause:
                togglePlayPause();
                break;
            case R.id.imgNextSong:
                playNextSong();
                break;
            case R.id.lnlOrientation:
                // Flips the orientation lock kept by LockScreenUtils and shows the matching icon;
                // show() later reads the same state to pick the icon.
                if (utils.isOrientationLocked(mContext)) {
                    utils.setOrientationLocked(mContext, false);
                    orientationIcon.setImageResource(R.drawable.iphone_lock_off);
                } else {
                    utils.setOrientationLocked(mContext, true);
                    orientationIcon.setImageResource(R.drawable.iphone_lock_on);
                }
                break;
            case R.id.lnlNightMode:
                // The "night_mode" preference decides the direction. Turning it on starts
                // LockiPhone_ServiceNightService and switches brightness to automatic; turning it
                // off stops the service and switches to manual. The new value is saved before the
                // icon changes.
                if (prefs.getBoolean("night_mode", false)) {
                    getContext().stopService(new Intent(getContext(), LockiPhone_ServiceNightService.class));
                    Settings.System.putInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                            Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                    utils.saveFlag(false, "night_mode", prefs);
                    nightModeIcon.setImageResource(R.drawable.iphone_nightmode_off);
                } else {
                    getContext().startService(new Intent(getContext(), LockiPhone_ServiceNightService.class));
                    Settings.System.putInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                            Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                    utils.saveFlag(true, "night_mode", prefs);
                    nightModeIcon.setImageResource(R.drawable.iphone_nigtmode_on);
                }
                break;
            case R.id.autoBrightness:
                // getScreenBrightness returns the brightness mode, so 1 (automatic) switches to
                // manual and 0 (manual) switches to automatic. Any other value changes nothing.
                if (getScreenBrightness() == 1) {
                    Settings.System.putInt(mContext.getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                    autoBrightnessLayout.setBackgroundResource(R.drawable.iphone_bg_black_alpha);
                } else if (getScreenBrightness() == 0) {
                    Settings.System.putInt(mContext.getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                    autoBrightnessLayout.setBackgroundResource(R.drawable.iphone_auto_brightness_on);
                }
                break;
            case R.id.lnlFlash:
                // getCamera sets hasCamera on its open attempt; when a camera is already held it
                // keeps the earlier result. With camera and flash present, the icon update is
                // posted, so it runs after setTorch has switched the hardware in this same click.
                getCamera();
                if (!hasCamera) {
                    Toast.makeText(mContext, "no iphone_camera!", Toast.LENGTH_LONG).show();
                } else if (!hasFlashFeature(mContext)) {
                    Toast.makeText(mContext, "no flash!", Toast.LENGTH_LONG).show();
                } else {
                    if (flashOn) {
                        new Handler().post(new LockiPhone_LockScreenLayout.FlashOffRunnable());
                        setTorch(false);
                        flashOn = false;
                    } else {
                        new Handler().post(new LockiPhone_LockScreenLayout.FlashOnRunnable());
                        setTorch(true);
                        flashOn = true;
                    }
                }
                break;
            case R.id.lnlClock:
                // The clock, calculator and camera tiles share one pattern. They reuse the running
                // ControllOrStartSystemActivity when it has an instance; otherwise they start it
                // in a new task with a "key_start" extra naming the target.
                if (ControllOrStartSystemActivity.getInstance() != null) {
                    ControllOrStartSystemActivity.getInstance().openAlarm();
                } else {
                    Intent openAlarm = new Intent(mContext, ControllOrStartSystemActivity.class);
                    openAlarm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    openAlarm.putExtra("key_start", "alarm");
                    mContext.startActivity(openAlarm);
                }
                break;
            case R.id.lnlCaculator:
                if (ControllOrStartSystemActivity.getInstance() != null) {
                    ControllOrStartSystemActivity.getInstance().openCalculator();
                } else {
                    Intent openCalculator = new Intent(mContext, ControllOrStartSystemActivity.class);
                    openCalculator.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    openCalculator.putExtra("key_start", "calculator");
                    mContext.startActivity(openCalculator);
                }
                break;
            case R.id.lnlCamera:
                if (ControllOrStartSystemActivity.getInstance() != null) {
                    ControllOrStartSystemActivity.getInstance().openCamera();
                } else {
                    Intent openCamera = new Intent(mContext, ControllOrStartSystemActivity.class);
                    openCamera.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    openCamera.putExtra("key_start", "iphone_camera");
                    mContext.startActivity(openCamera);
                }
                break;
            case R.id.tvCancelMusic:
                // Undoes ControlLongClickListener: hides the music panel and brings the control
                // tiles back with an 800 ms bounce.
                musicRoot.setVisibility(View.GONE);
                controlLayout.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.BounceInDown).duration(800).playOn(controlLayout);
                break;
        }
    }

    /**
     * Same reuse-or-start pattern as the tiles, with "3g" as the key. FLAG_ACTIVITY_NEW_TASK lets
     * the start succeed when mContext is not an Activity. A failure is logged and otherwise
     * ignored.
     */
    private void openDataSettings() {
        try {
            if (ControllOrStartSystemActivity.getInstance() != null) {
                ControllOrStartSystemActivity.getInstance().openDataUsageSettings();
            } else {
                Intent openDataUsage = new Intent(mContext, ControllOrStartSystemActivity.class);
                openDataUsage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                openDataUsage.putExtra("key_start", "3g");
                mContext.startActivity(openDataUsage);
            }
        } catch (Exception e) {
            Log.e("exception", "" + e);
        }
    }

    /**
     * Chooses by isPlaying, which is false while the service is unbound. After start(), the pause
     * icon is shown only if playback actually began, so a failed resume leaves the icon as it was.
     */
    public void togglePlayPause() {
        if (isPlaying()) {
            pause();
            playPauseIcon.setImageResource(R.drawable.iphone_play_music);
        } else {

            start();
            if (isPlaying()) {
                playPauseIcon.setImageResource(R.drawable.iphone_pause_music);
            }
        }
    }

    /**
     * Lets callers outside this view update the track labels and the highlighted row. It needs
     * songAdapter, which SongListCallback creates once the songs have loaded.
     */
    public void setSong(String songName, String artistName, int position) {
        artistText.setText(artistName);
        songText.setText(songName);
        songAdapter.setCurrentSong(position);
    }

    /**
     * Attaches the view and refreshes whatever may have changed while it was hidden: unlock text,
     * notifications, toggle states, volume, brightness and the song list. It must not run again
     * before dismiss, because a view that already has a parent cannot be added a second time.
     */
    public void show() {

        // Move the camera slider and the unlock text up when the overlay check passes
        if (utils.canDrawOverlay(mContext, ShowLockscreenService.getInstance().mWindowManager)) {
            // The margins become 45 dp for the camera slider and 100 dp for the unlock text,
            // converted to pixels by utils.dpToPx. When the check fails, the margins from the
            // layout stay.
            final LayoutParams params = (LayoutParams) cameraSlide.getLayoutParams();
            params.bottomMargin = (int) utils.dpToPx(mContext, 45);
            cameraSlide.setLayoutParams(params);
            final LayoutParams params2 = (LayoutParams) unlockText.getLayoutParams();
            params2.bottomMargin = (int) utils.dpToPx(mContext, 100);
            unlockText.setLayoutParams(params2);
        }

        mViewGroup.addView(this);
        requestFocus();
        requestLayout();

        //Change text depending on users name_slide choice
        if (prefs.getBoolean("enable_fingerprint", false)) {
            // Fingerprint mode takes precedence over the custom text. Otherwise the saved
            // "name_slide" text is shown, and the default is used when the saved text matches it
            // ignoring case.
            unlockText.setText(R.string.press_fingerprint);
        } else {
            String nameSlide = prefs.getString("name_slide", "> Slide to unlock");
            if (nameSlide.equalsIgnoreCase("> Slide to unlock")) {
                unlockText.setText("> Slide to unlock");
            } else {
                unlockText.setText(nameSlide);
            }
        }
        // Re-registers the notification receiver and requests a fresh list on every show.
        registerNotificationListener();
        if (prefs.getBoolean("night_mode", false)) {
            nightModeIcon.setImageResource(R.drawable.iphone_nigtmode_on);
        }
        if (utils.isOrientationLocked(mContext)) {
            orientationIcon.setImageResource(R.drawable.iphone_lock_on);
        }
        if (Settings.Global.getInt(mContext.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            airplaneIcon.setImageResource(R.drawable.iphone_airplane_on);
        } else {
            airplaneIcon.setImageResource(R.drawable.iphone_airplane_off);
        }
        updateNetworkState();
        // These lines only switch the boxes on. setChecked fires onCheckedChanged when the state
        // changes, so this also calls LockScreenUtils with the state just read.
        if (utils.isBluetoothEnabled()) {
            bluetoothCheck.setChecked(true);
        }
        if (utils.isSilentMode(mContext)) {
            silentCheck.setChecked(true);
        }
        if (prefs.getBoolean("night_mode", false)) {
            nightModeIcon.setImageResource(R.drawable.iphone_nigtmode_on);
        }
        AudioManager audioManager = (AudioManager) mContext
                .getSystemService(Context.AUDIO_SERVICE);
        // The sound bar receives the raw music stream volume index. The light bar receives the
        // brightness rescaled from 0..255 into 0..100: a brightness of 128 gives 128 * 100 / 255 =
        // 50 by integer division.
        soundSeek.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        lightSeek.setProgress(utils.getBrightness(mContext) * 100 / 255);
        // A fresh list is created before the load starts; SongListCallback appends the loaded
        // songs into it and builds the adapter.
        songs = new ArrayList<SongItem>();
        new SongLoadTask(mContext, new SongListCallback()).execute();
    }

    /**
     * Maps an ad type to its loader: 1 to 4 are native ads, 5 and 6 are medium rectangles, 7 and 8
     * are TedNativeAdHolder loads with different source orders, and 9 is the fallback. Any other
     * number does nothing. Failure callbacks call back into this method with the "LOAD_2" type,
     * forming a chain.
     */
    public void loadAdByType(int ad) {
        if (ad == 1)
            loadFbNativeAd1();
        if (ad == 2)
            loadFbNativeAd2();
        if (ad == 3)
            loadFbNativeAd3();
        if (ad == 4)
            loadFbNativeAd4();
        if (ad == 5)
            loadFbMediumAd();
        if (ad == 6)
            loadAdmobMediumAd();
        if (ad == 7)
            loadTedAd7();
        if (ad == 8)
            loadTedAd8();
        if (ad == 9)
            loadNativeFallback();
    }

    /**
     * Shows whatever the matching loader prepared. Types 7 and 8 share showTedAd because both fill
     * tedAdHolder, and 9 starts the fallback load, which displays itself when it arrives.
     */
    public void showAdByType(int adtype) {
        if (adtype == 1)
            showFbNativeAd1();
        if (adtype == 2)
            showFbNativeAd2();
        if (adtype == 3)
            showFbNativeAd3();
        if (adtype == 4)
            showFbNativeAd4();
        if (adtype == 5)
            showFbMediumAd();
        if (adtype == 6)
            showAdmobMediumAd();
        if (adtype == 7)
            showTedAd();
        if (adtype == 8)
            showTedAd();
        if (adtype == 9)
            loadNativeFallback();
    }

    /**
     * Loads a native ad for the placement saved under "AD_3". On success it stores the cover size
     * in the fields and in AdCache, together with the "ad" marker, each with lifetime argument
     * 1800, and records 1 under "AD_LOADED". On error it loads the type saved under "LOAD_2"
     * (default 7), read once when this load starts.
     */
    public void loadFbNativeAd1() {
        Log.d("WTF","load_native: 1");
        String adUnitId = prefs.getString("AD_3","FB_NATIVE_PLACEMENT_ID");
        final int load2 = prefs.getInt("LOAD_2", 7);
        nativeAd = new NativeAd(mContext, adUnitId);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("WTF","AD_Error: 1");
                loadAdByType(load2);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("WTF", "AD_Loaded: 1");
                NativeAd.Image coverImage = nativeAd.getAdCoverImage();
                width = coverImage.getWidth();
                height = coverImage.getHeight();
                Log.d("WTF", "AD_Loaded: " + width);
                Log.d("WTF", "AD_Loaded: " + height);
                AdCache mCache = AdCache.getInstance(mContext);
                mCache.put("ad", "ad", 1800);
                mCache.put("width", String.valueOf(width), 1800);
                mCache.put("height", String.valueOf(height), 1800);

                utils.saveInt(1,"AD_LOADED",prefs);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("WTF","AD_Clicked: 1");
                // A click returns ShowLockscreenService's pager to page 0, as the click handlers
                // of the other ad types do.
                ShowLockscreenService.pager.setCurrentItem(0);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("WTF","AD_Logged: 1");
            }
        });
        nativeAd.loadAd();


    }

    /**
     * Same as type 1 except that success records 2 under "AD_LOADED"; showFbNativeAd2 differs in
     * which view takes clicks.
     */
    public void loadFbNativeAd2() {
        Log.d("WTF","load_native: 2");
        String adUnitId = prefs.getString("AD_3","FB_NATIVE_PLACEMENT_ID");
        int load2 = prefs.getInt("LOAD_2", 7);
        nativeAd = new NativeAd(mContext, adUnitId);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("WTF","AD_Error: 2");
                loadAdByType(load2);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("WTF","AD_Loaded: 2");
                NativeAd.Image coverImage = nativeAd.getAdCoverImage();
                width = coverImage.getWidth();
                height = coverImage.getHeight();
                Log.d("WTF","AD_Loaded: "+ width);
                Log.d("WTF","AD_Loaded: "+ height);
                AdCache mCache = AdCache.getInstance(mContext);
                mCache.put("ad","ad",1800);
                mCache.put("width", String.valueOf(width),1800);
                mCache.put("height", String.valueOf(height),1800);
                utils.saveInt(2,"AD_LOADED",prefs);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("WTF","AD_Clicked: 2");
                ShowLockscreenService.pager.setCurrentItem(0);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("WTF","AD_Logged: 2");
            }
        });
        nativeAd.loadAd();
    }

    /**
     * Renders the type 1 ad into the shared nativeAdView. It needs both a loaded ad and the "ad"
     * marker in AdCache. The marker is removed after rendering, so one load is shown once, and an
     * expired or missing marker leads to loadNativeFallback instead.
     */
    public void showFbNativeAd1() {

        if (nativeAd != null) {
            Log.d("WTF", "fb_show AD != null ");
            AdCache mCache = AdCache.getInstance(mContext);
            if (nativeAd.isAdLoaded() && mCache.getAsString("ad") != null) {
                Log.d("WTF", "fb_show AD = loaded 1");
                // The root inside nativeAdView is made visible because it is the view registered
                // for clicks below.
                RelativeLayout clickLayout = nativeAdView.findViewById(R.id.view_native_root);
                clickLayout.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.VISIBLE);
                cardContainer.setVisibility(View.GONE);
                if (notificationGrid != null && notificationGrid.getVisibility() != GONE) {
                    notificationGrid.clearAnimation();
                    notificationGrid.clearFocus();
                    notificationGrid.setVisibility(GONE);
                }
                // Clearing adContainer first lets the single reused nativeAdView be added again on
                // every show.
                adContainer.removeAllViews();
                adContainer.addView(nativeAdView);

                // Writes 0 under "nativesum"; every successful show path in this class does the
                // same.
                utils.saveInt(0, "nativesum", prefs);
                ImageView logo = nativeAdView.findViewById(R.id.iv_logo);
                TextView name = nativeAdView.findViewById(R.id.tv_name);
                TextView bodyText = nativeAdView.findViewById(R.id.tv_body);
                nativeMediaView = nativeAdView.findViewById(R.id.native_ad_media);
                TextView socialContextText = nativeAdView.findViewById(R.id.tv_etc);
                TextView callToActionText = nativeAdView.findViewById(R.id.tv_call_to_action);
                ViewGroup adChoiceContainer = nativeAdView.findViewById(R.id.view_ad_choice);
                int width = Integer.parseInt(mCache.getAsString("width"));
                int height = Integer.parseInt(mCache.getAsString("height"));
                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), logo);
                name.setText(nativeAd.getAdTitle());
                bodyText.setText(nativeAd.getAdBody());
                callToActionText.setText(nativeAd.getAdCallToAction());
                socialContextText.setText(nativeAd.getAdSocialContext());

                NativeAd.Image adMedia = nativeAd.getAdCoverImage();
                int image_width = adMedia.getWidth();
                int image_height = adMedia.getHeight();

                Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                int screenWidth = metrics.widthPixels;
                int screenHeight = metrics.heightPixels;
                // The media view spans the screen width and keeps the cover's aspect ratio, capped
                // at a third of the screen height. A 1200 x 628 cover on a 1080 x 1920 screen
                // gives 628 * 0.9 = 565 px, under the 640 px cap. A 1000 x 1000 cover would get
                // 640.
                int height2 = (int) (image_height * ((double) screenWidth / image_width));
                int maxHeight = screenHeight / 3;
                int finalHeight = Math.min(height2, maxHeight);
                nativeMediaView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, finalHeight));

                nativeMediaView.setNativeAd(nativeAd);
                AdChoicesView adChoicesView = new AdChoicesView(mContext, nativeAd, true);
                adChoiceContainer.removeAllViews();
                adChoiceContainer.addView(adChoicesView);
                // Any earlier registration is dropped first; in type 1 only the root layout takes
                // clicks.
                nativeAd.unregisterView();
                nativeAd.registerViewForInteraction(clickLayout);
                mCache.remove("ad");
            } else {
                loadNativeFallback();
            }
        } else {
            loadNativeFallback();
        }
    }

    /**
     * Same rendering as type 1, but the whole nativeAdView is registered for clicks and the root's
     * visibility is left as it is.
     */
    public void showFbNativeAd2() {
        if (nativeAd != null) {
            Log.d("WTF", "fb_show AD != null ");
            AdCache mCache = AdCache.getInstance(mContext);
            if (nativeAd.isAdLoaded() && mCache.getAsString("ad") != null) {
                Log.d("WTF", "fb_show AD = loaded 2");
                adContainer.setVisibility(View.VISIBLE);
                cardContainer.setVisibility(View.GONE);
                if (notificationGrid != null && notificationGrid.getVisibility() != GONE) {
                    LockiPhone_LockScreenLayout.notificationGrid.clearAnimation();
                    LockiPhone_LockScreenLayout.notificationGrid.clearFocus();
                    LockiPhone_LockScreenLayout.notificationGrid.setVisibility(View.GONE);
                }
                adContainer.removeAllViews();
                adContainer.addView(nativeAdView);

                utils.saveInt(0, "nativesum", prefs);
                ImageView logo = nativeAdView.findViewById(R.id.iv_logo);
                TextView name = nativeAdView.findViewById(R.id.tv_name);
                TextView bodyText = nativeAdView.findViewById(R.id.tv_body);
                nativeMediaView = nativeAdView.findViewById(R.id.native_ad_media);
                TextView socialContextText = nativeAdView.findViewById(R.id.tv_etc);
                TextView callToActionText = nativeAdView.findViewById(R.id.tv_call_to_action);
                ViewGroup adChoiceContainer = nativeAdView.findViewById(R.id.view_ad_choice);
                int width = Integer.parseInt(mCache.getAsString("width"));
                int height = Integer.parseInt(mCache.getAsString("height"));
                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), logo);
                name.setText(nativeAd.getAdTitle());
                bodyText.setText(nativeAd.getAdBody());
                callToActionText.setText(nativeAd.getAdCallToAction());
                socialContextText.setText(nativeAd.getAdSocialContext());

                NativeAd.Image adMedia = nativeAd.getAdCoverImage();
                int image_width = adMedia.getWidth();
                int image_height = adMedia.getHeight();

                Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                int screenWidth = metrics.widthPixels;
                int screenHeight = metrics.heightPixels;
                // Same sizing as type 1 with the factors in another order: 1080 / 1200 * 628 also
                // gives 565 px for a 1200 x 628 cover.
                int height2 = (int) ((double) screenWidth / image_width * image_height);
                int maxHeight = screenHeight / 3;
                int finalHeight = Math.min(height2, maxHeight);
                nativeMediaView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, finalHeight));

                nativeMediaView.setNativeAd(nativeAd);
                AdChoicesView adChoicesView = new AdChoicesView(mContext, nativeAd, true);
                adChoiceContainer.removeAllViews();
                adChoiceContainer.addView(adChoicesView);
                nativeAd.unregisterView();
                nativeAd.registerViewForInteraction(nativeAdView);
                mCache.remove("ad");
            } else {
                loadNativeFallback();
            }
        } else {
            loadNativeFallback();
        }
    }

    /**
     * Same as type 1 except that success records 3 under "AD_LOADED"; the ad is later drawn by
     * TedNativeAdHolder rather than by nativeAdView.
     */
    public void loadFbNativeAd3() {
        Log.d("WTF","load_native: 3");
        String adUnitId = prefs.getString("AD_3","FB_NATIVE_PLACEMENT_ID");
        int load2 = prefs.getInt("LOAD_2", 7);
        nativeAd = new NativeAd(mContext, adUnitId);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("WTF","AD_Error: 3");
                loadAdByType(load2);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("WTF","AD_Loaded: 3");
                NativeAd.Image coverImage = nativeAd.getAdCoverImage();
                width = coverImage.getWidth();
                height = coverImage.getHeight();
                Log.d("WTF","AD_Loaded: "+ width);
                Log.d("WTF","AD_Loaded: "+ height);
                AdCache mCache = AdCache.getInstance(mContext);
                mCache.put("ad","ad",1800);
                mCache.put("width", String.valueOf(width),1800);
                mCache.put("height", String.valueOf(height),1800);
                utils.saveInt(3,"AD_LOADED",prefs);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("WTF","AD_Clicked: 3");
                ShowLockscreenService.pager.setCurrentItem(0);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("WTF","AD_Logged: 3");
            }
        });
        nativeAd.loadAd();
    }

    /**
     * Passes the ad and the cached cover size to a new TedNativeAdHolder over adContainer. This
     * replaces any holder that a type 7, 8 or fallback load left in tedAdHolder.
     */
    public void showFbNativeAd3() {
        if (nativeAd != null) {
            Log.d("WTF", "Native AD != null ");
            AdCache mCache = AdCache.getInstance(mContext);
            if (nativeAd.isAdLoaded() && mCache.getAsString("ad") != null) {
                Log.d("WTF", "Native AD = loaded 3");
                adContainer.setVisibility(View.VISIBLE);
                cardContainer.setVisibility(View.GONE);
                if (notificationGrid != null && notificationGrid.getVisibility() != GONE) {
                    LockiPhone_LockScreenLayout.notificationGrid.clearAnimation();
                    LockiPhone_LockScreenLayout.notificationGrid.clearFocus();
                    LockiPhone_LockScreenLayout.notificationGrid.setVisibility(View.GONE);
                }
                utils.saveInt(0, "nativesum", prefs);
                int adWidth = Integer.parseInt(mCache.getAsString("width"));
                int adHeight = Integer.parseInt(mCache.getAsString("height"));
                tedAdHolder = new TedNativeAdHolder(adContainer, mContext);
                tedAdHolder.showNativeAd(nativeAd, adWidth, adHeight);
                mCache.remove("ad");
            } else {
                loadNativeFallback();
            }
        } else {
            loadNativeFallback();
        }
    }

    /**
     * Unlike the other native loaders, this one caches no size and does not chain through
     * "LOAD_2". On error it tries once more with the "AD_4" placement, and a failure of that retry
     * ends the attempt silently. Either success stores the "ad" marker and records 4.
     */
    public void loadFbNativeAd4() {
        Log.d("WTF","load_native: 4");
        String adUnitId = prefs.getString("AD_3","FB_NATIVE_PLACEMENT_ID");
        nativeAd = new NativeAd(mContext, adUnitId);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("WTF","AD_Error: 4");
                nativeAd = null;
                String fallback = prefs.getString("AD_4", "FB_TED_NATIVE_PLACEMENT_ID");
                nativeAd = new NativeAd(mContext, fallback);
                nativeAd.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        AdCache mCache = AdCache.getInstance(mContext);
                        mCache.put("ad", "ad", 1800);
                        utils.saveInt(4,"AD_LOADED",prefs);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        ShowLockscreenService.pager.setCurrentItem(0);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                nativeAd.loadAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("WTF","AD_Loaded: 4");
                AdCache mCache = AdCache.getInstance(mContext);
                mCache.put("ad", "ad", 1800);
                utils.saveInt(4,"AD_LOADED",prefs);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("WTF","AD_Clicked: 4");
                ShowLockscreenService.pager.setCurrentItem(0);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("WTF","AD_Logged: 4");
            }
        });
        nativeAd.loadAd();
    }

    /**
     * Draws into cardContainer through NativeCardAdHolder and hides adContainer, the reverse of
     * types 1 to 3.
     */
    public void showFbNativeAd4() {

        if (nativeAd != null) {
            Log.d("WTF", "Native AD != null ");
            AdCache mCache = AdCache.getInstance(mContext);
            if (nativeAd.isAdLoaded() && mCache.getAsString("ad") != null) {
                Log.d("WTF", "Native AD = loaded 4");
                cardContainer.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.GONE);
                if (notificationGrid != null && notificationGrid.getVisibility() != GONE) {
                    LockiPhone_LockScreenLayout.notificationGrid.clearAnimation();
                    LockiPhone_LockScreenLayout.notificationGrid.clearFocus();
                    LockiPhone_LockScreenLayout.notificationGrid.setVisibility(View.GONE);
                }
                utils.saveInt(0, "nativesum", prefs);
                cardAdHolder = new NativeCardAdHolder(cardContainer, mContext);
                cardAdHolder.showNativeAd(nativeAd);
                mCache.remove("ad");
            } else {
                loadNativeFallback();
            }
        } else {
            loadNativeFallback();
        }
    }

    /**
     * Builds a RECTANGLE_HEIGHT_250 banner in bannerContainer, clearing whatever banner was there.
     * Success sets fbMedLoaded instead of an AdCache marker. Failure puts the notification grid
     * back, hides the banner and chains to the "LOAD_2" type.
     */
    public void loadFbMediumAd() {
        Log.d("WTF", "FB MED AD: 5");
        bannerContainer.removeAllViews();
        final int load2 = prefs.getInt("LOAD_2", 7);
        fbMedAdView = new com.facebook.ads.AdView(mContext, "FB_BANNER_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250);
        bannerContainer.addView(fbMedAdView);
        fbMedAdView.loadAd();
        fbMedAdView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.d("WTF", "FB MED AD ERROR: " + adError.getErrorCode() + "  " + adError.getErrorMessage());
                if (notificationGrid.getVisibility() != View.VISIBLE) {
                    notificationGrid.setVisibility(View.VISIBLE);
                    bannerContainer.setVisibility(View.GONE);
                }
                loadAdByType(load2);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                fbMedLoaded = true;
                utils.saveInt(5,"AD_LOADED",prefs);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                ShowLockscreenService.pager.setCurrentItem(0);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("WTF", "FB MED AD: LOGGED 5");
            }
        });
    }

    /**
     * Shows the banner only after the type 5 load has succeeded, hiding the native containers and
     * the grid. Clearing fbMedLoaded makes one load show once. With no loaded banner it does
     * nothing and starts no fallback.
     */
    public void showFbMediumAd() {
        if (fbMedAdView != null && fbMedLoaded) {
            Log.d("WTF", "FB MED AD LOADED: 5");
            if (adContainer != null && adContainer.getVisibility() != GONE) {
                adContainer.setVisibility(GONE);
            }
            if (cardContainer != null && cardContainer.getVisibility() != GONE) {
                cardContainer.setVisibility(GONE);
            }
            if (notificationGrid != null && notificationGrid.getVisibility() != GONE) {
                notificationGrid.clearAnimation();
                notificationGrid.clearFocus();
                notificationGrid.setVisibility(View.GONE);
            }
            fbMedLoaded = false;
            bannerContainer.setVisibility(View.VISIBLE);
            utils.saveInt(0, "nativesum", prefs);
        }
    }

    /**
     * AdMob counterpart of type 5. It uses a MEDIUM_RECTANGLE view, admobLoaded as its flag and
     * records 6 on success; success also logs a custom Answers event.
     */
    public void loadAdmobMediumAd() {
        Log.d("WTF", "ADMOB MED AD: 6");
        bannerContainer.removeAllViews();
        final int load2 = prefs.getInt("LOAD_2", 7);
        adMobView = new AdView(mContext);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adMobView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
        adMobView.setAdUnitId("ADMOB_AD_UNIT_ID");
        adMobView.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errCode) {
                super.onAdFailedToLoad(errCode);
                Log.e("WTF", "[ADMOB NATIVE BANNER AD]errorMessage: " + AdHelper.getErrorMessage(errCode));
                if (notificationGrid.getVisibility() != View.VISIBLE) {
                    notificationGrid.setVisibility(View.VISIBLE);
                    bannerContainer.setVisibility(View.GONE);
                }
                loadAdByType(load2);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.d("TedAdHelper", "[ADMOB NATIVE BANNER AD]Opend");
                // Opening the ad returns the pager to its first page, as clicks do for the other
                // types.
                ShowLockscreenService.pager.setCurrentItem(0);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("WTF", "[ADMOB NATIVE BANNER AD]Loaded 6");

                Answers.getInstance().logCustom(new CustomEvent("FB")
                        .putCustomAttribute("AdLoaded", "yes")
                        .putCustomAttribute("AdLogged", "no"));
                admobLoaded = true;
                utils.saveInt(6,"AD_LOADED",prefs);
            }
        });
        adMobView.loadAd(adRequest);
        bannerContainer.addView(adMobView);
    }

    /**
     * Same as showFbMediumAd, but gated by admobLoaded.
     */
    public void showAdmobMediumAd() {
        if (adMobView != null && admobLoaded) {
            Log.d("WTF", "FB MED AD LOADED: ");
            if (adContainer != null && adContainer.getVisibility() != GONE) {
                adContainer.setVisibility(GONE);
            }
            if (cardContainer != null && cardContainer.getVisibility() != GONE) {
                cardContainer.setVisibility(GONE);
            }
            if (notificationGrid != null && notificationGrid.getVisibility() != GONE) {
                notificationGrid.clearAnimation();
                notificationGrid.clearFocus();
                notificationGrid.setVisibility(View.GONE);
            }
            admobLoaded = false;
            bannerContainer.setVisibility(View.VISIBLE);
            utils.saveInt(0, "nativesum", prefs);
        }
    }

    /**
     * Creates a TedNativeAdHolder over adContainer with the "AD_4" placement and loads with source
     * order {3, 2}; type 8 differs only in using {2, 3} and recording 8. Success stores the
     * "tedad" marker that showTedAd checks. Failure restores the grid, hides both ad containers
     * and chains to "LOAD_2".
     */
    public void loadTedAd7() {
        Log.d("WTF", "TedAD :  Load 7");
        String tedAdUnitId = prefs.getString("AD_4","FB_TED_NATIVE_PLACEMENT_ID");
        final int load2 = prefs.getInt("LOAD_2", 7);
        tedAdHolder = new TedNativeAdHolder(adContainer,
                mContext,
                mContext.getString(R.string.app_name),
                tedAdUnitId,
                "ADMOB_AD_UNIT_ID",
                3);

        tedAdHolder.loadAds(new Integer[]{3, 2},
                new TedAdListener() {
                    @Override
                    public void onError(String error) {
                        if (notificationGrid.getVisibility() != View.VISIBLE) {
                            notificationGrid.setVisibility(View.VISIBLE);
                            adContainer.setVisibility(View.GONE);
                            cardContainer.setVisibility(View.GONE);
                        }
                        Log.d("WTF", ": TedAD = error "+error);
                        loadAdByType(load2);

                    }

                    @Override
                    public void onAdLoaded(int position) {
                        Log.d("WTF", "AD_Loaded: 7");
                        AdCache mCache = AdCache.getInstance(mContext);
                        mCache.put("tedad", "tedad", 1800);
                        utils.saveInt(7,"AD_LOADED",prefs);
                    }

                    @Override
                    public void onAdClicked(int position) {
                        ShowLockscreenService.pager.setCurrentItem(0);
                    }
                });
    }

    public void loadTedAd8() {
        Log.d("WTF", "TedAD :  Load 8");
        String tedAdUnitId =prefs.getString("AD_4","FB_TED_NATIVE_PLACEMENT_ID");
        final int load2 = prefs.getInt("LOAD_2", 7);
        tedAdHolder = new TedNativeAdHolder(adContainer,
                mContext,
                mContext.getString(R.string.app_name),
                tedAdUnitId,
                "ADMOB_AD_UNIT_ID",
                3);

        tedAdHolder.loadAds(new Integer[]{2, 3},
                new TedAdListener() {
                    @Override
                    public void onError(String error) {
                        if (notificationGrid.getVisibility() != View.VISIBLE) {
                            notificationGrid.setVisibility(View.VISIBLE);
                            adContainer.setVisibility(View.GONE);
                            cardContainer.setVisibility(View.GONE);
                        }
                        Log.d("WTF", ": TedAD = error "+error);
                        loadAdByType(load2);
                    }

                    @Override
                    public void onAdLoaded(int position) {
                        Log.d("WTF", "AD_Loaded: 8");
                        AdCache mCache = AdCache.getInstance(mContext);
                        mCache.put("tedad", "tedad", 1800);
                        utils.saveInt(8,"AD_LOADED",prefs);
                    }

                    @Override
                    public void onAdClicked(int position) {
                        ShowLockscreenService.pager.setCurrentItem(0);
                    }

                });
    }

    /**
     * Shows the holder that a type 7 or 8 load filled, but only while the "tedad" marker exists,
     * and removes the marker so one load shows once. Otherwise it falls back.
     */
    public void showTedAd() {
        if (tedAdHolder != null) {
            Log.d("WTF", "Ted AD != null ");
            AdCache mCache = AdCache.getInstance(mContext);
            if (mCache.getAsString("tedad") != null) {
                Log.d("WTF", "Ted AD = loaded 7");
                adContainer.setVisibility(View.VISIBLE);
                cardContainer.setVisibility(View.GONE);
                if (notificationGrid != null && notificationGrid.getVisibility() != GONE) {
                    notificationGrid.clearAnimation();
                    notificationGrid.clearFocus();
                    notificationGrid.setVisibility(View.GONE);
                }
                utils.saveInt(0, "nativesum", prefs);
                tedAdHolder.show();
                mCache.remove("tedad");

            } else {
                loadNativeFallback();
            }
        } else {
            loadNativeFallback();
        }
    }

    /**
     * End of the chain: a TedNativeAdHolder with source order {1, 2} and Picasso loading its
     * images. No separate show call is needed, because onAdLoaded switches adContainer in itself.
     * An error only restores the grid and loads nothing further.
     */
    public void loadNativeFallback() {
        Log.d("WTF", ": show_native2");
        String tedAdUnitId =prefs.getString("AD_4","FB_TED_NATIVE_PLACEMENT_ID");
        tedAdHolder = new TedNativeAdHolder(adContainer,
                mContext,
                mContext.getString(R.string.app_name),
                tedAdUnitId,
                "ADMOB_AD_UNIT_ID",
                new AdHelper.ImageCallback() {
                    @Override
                    public void loadImage(ImageView view, String imgUrl) {
                        Picasso.with(mContext).load(imgUrl).into(view);
                    }
                },
                3);

        tedAdHolder.loadAds(new Integer[]{1, 2},
                new TedAdListener() {
                    @Override
                    public void onError(String error) {
                        if (notificationGrid.getVisibility() != View.VISIBLE) {
                            notificationGrid.setVisibility(View.VISIBLE);
                            adContainer.setVisibility(View.GONE);
                            cardContainer.setVisibility(View.GONE);
                        }
                        Log.d("WTF", ": show_native2 = error "+error);
                    }

                    @Override
                    public void onAdLoaded(int position) {
                        adContainer.setVisibility(View.VISIBLE);
                        cardContainer.setVisibility(View.GONE);
                        if (notificationGrid != null && notificationGrid.getVisibility() != GONE) {
                            LockiPhone_LockScreenLayout.notificationGrid.clearAnimation();
                            LockiPhone_LockScreenLayout.notificationGrid.clearFocus();
                            LockiPhone_LockScreenLayout.notificationGrid.setVisibility(View.GONE);
                        }
                        AdCache mCache = AdCache.getInstance(mContext);
                        Log.d("WTF", "Native AD = loaded 9");

                        utils.saveInt(0, "nativesum", prefs);
                        // Also removes the native "ad" marker, so showFbNativeAd1 to 4 fall back
                        // until a new native load succeeds.
                        mCache.remove("ad");
                    }

                    @Override
                    public void onAdClicked(int position) {
                        ShowLockscreenService.pager.setCurrentItem(0);
                    }
                });
    }

    /**
     * Tears down every ad and restores the notification grid, removing each banner view from its
     * container before destroying it. The whole body sits in one try block, so an exception from
     * one teardown skips the ones after it.
     */
    public void closeAds() {
        Log.d("WTF", "close_native: ");
        try {
            if (fbMedAdView != null) {
                bannerContainer.removeView(fbMedAdView);
                fbMedAdView.destroy();
                bannerContainer.removeAllViews();
                fbMedLoaded = false;
                if (bannerContainer.getVisibility() != GONE) {
                    bannerContainer.setVisibility(GONE);
                }
            }
            if (adMobView != null) {
                bannerContainer.removeView(adMobView);
                adMobView.destroy();
                bannerContainer.removeAllViews();
                admobLoaded = false;
                if (bannerContainer.getVisibility() != GONE) {
                    bannerContainer.setVisibility(GONE);
                }
            }
            if (adContainer != null && adContainer.getVisibility() != GONE) {
                adContainer.setVisibility(GONE);
            }
            if (cardContainer != null && cardContainer.getVisibility() != GONE) {
                cardContainer.setVisibility(GONE);
            }
            if (notificationGrid != null && notificationGrid.getVisibility() == GONE) {
                // Brings the grid back only from GONE, the state the ad show methods leave it in.
                notificationGrid.setVisibility(View.VISIBLE);
            }
            if (tedAdHolder != null) {
                // Nulling the holder makes showTedAd fall back until a new type 7 or 8 load.
                tedAdHolder.onDestroy();
                tedAdHolder = null;
                Log.d("WTF2", "tedNativeAdHolder != null ");
            }
            if (cardAdHolder != null) {
                cardAdHolder.onDestroy();
            }
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }
            if (nativeMediaView != null) {
                nativeMediaView.destroy();
                nativeMediaView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the secure "enabled_notification_listeners" setting to see whether this package's
     * listener is enabled. If it is, the method replaces the receiver and broadcasts a "list_noti"
     * command on the same action; NotificationReceiver loads any list that arrives with a
     * "seri_noti" extra. If it is not, the grid is hidden and any shown items are cleared.
     */
    public void registerNotificationListener() {
        try {
            String enabledListeners = Settings.Secure.getString(mContext.getContentResolver(),
                    "enabled_notification_listeners");
            if (enabledListeners != null
                    && enabledListeners.contains(mContext.getPackageName())) {

                // register broadcast, in place of one that an earlier show registered; only
                // holders of the app's own permission reach it
                if (notificationReceiver != null) {
                    mContext.unregisterReceiver(notificationReceiver);
                }
                notificationReceiver = new NotificationReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.lockIphone.NOTIFICATION_LISTENER_SERVICE");
                mContext.registerReceiver(notificationReceiver, filter, LockiPhone_NotificationService.PERMISSION, null);

                Intent in = new Intent("com.lockIphone.NOTIFICATION_LISTENER_SERVICE");
                in.putExtra("command", "list_noti");
                // The command is sent with the same permission, so only receivers holding it get
                // it.
                mContext.sendBroadcast(in, LockiPhone_NotificationService.PERMISSION);
            } else {
                notificationGrid.setVisibility(GONE);
                notificationGrid.clearAnimation();
                notificationGrid.clearFocus();
                notificationGrid.destroyDrawingCache();
                if (notifications != null && !notifications.isEmpty()) {
                    notifications.clear();
                    notificationAdapter.notifyDataSetChanged();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only detaches the view. Receivers, the service binding and the signal listener stay active
     * until destroy, so show can attach the view again.
     */
    public void dismiss() {
        mViewGroup.removeView(this);
        clearFocus();
    }

    /**
     * Fires for user taps and for the setChecked calls in show and updateNetworkState, pushing the
     * box state into the system setting through LockScreenUtils.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == silentCheck) {
            utils.setSilentMode(mContext, isChecked);
        } else if (buttonView == bluetoothCheck) {
            utils.setBluetoothEnabled(isChecked);
        } else if (buttonView == wifiCheck) {
            utils.setWifiEnabled(mContext, isChecked);
        }
    }

    /**
     * Custom seek views: lightSeek drives screen brightness, soundSeek the music volume.
     */
    private LockiPhone_MyViewBG lightSeek, soundSeek;

    /**
     * Looks up and wires every view. Preferences and utils are set up first because listeners and
     * later steps read them. It ends by building the music controller, then binding and starting
     * LockiPhone_MusicService.
     */
    private void initViews() {
        /* INITIALIZE SHARED PREFERENCE */
        prefs = mContext.getSharedPreferences(
                "pre_lock", 0);
        /* INITIALIZE LOCKSCREEN UTILS */
        utils = new LockScreenUtils();

        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        /* INITIALIZE GRIDVIEW */
        notificationGrid = findViewById(R.id.gridViewNotification);
         /* SHOW GRIDVIEW NOTIFICATION */
        notificationGrid.setVisibility(View.VISIBLE);
         /* INITIALIZE GRIDVIEW DOWN */
        notificationGridDown = findViewById(R.id.gridViewNotificationdDown);
        /* INITIALIZE CONTAINER */
        adContainer = findViewById(R.id.adViewContainer);
        adContainer = findViewById(R.id.adViewContainer);
        cardContainer = findViewById(R.id.cardViewContainer);
        // The native ad layout is inflated detached; only the type 1 and 2 show methods place it
        // into adContainer.
        nativeAdView = (View) View.inflate(mContext, R.layout.adview_native_base, null);
        bannerContainer = findViewById(R.id.banner_container);
        unlockText = findViewById(R.id.stv_layout_unlock);
        slideUpArrow = findViewById(R.id.img_layout_unlock_slideup);
        slideUpPager = findViewById(R.id.rlt_slideUpViewpager);
        cameraSlide = findViewById(R.id.rlt_slide_camera);
        songsLayout = findViewById(R.id.rltSongs);
        mainSlidingPanel = findViewById(R.id.slu_layout_unlock);
        customImageFrame = findViewById(R.id.frame_imageCustom);
        controlLayout = findViewById(R.id.lnlControl);
        slideDownIcon = findViewById(R.id.imgSlideDown);
        songText = findViewById(R.id.tvNameSong);
        artistText = findViewById(R.id.tvNameArtist);
        carrierText = findViewById(R.id.tv_mobi_noti);
        batteryLevelText = findViewById(R.id.tv_batter_noti);
        wifiIcon = findViewById(R.id.img_wifi_noti);
        bluetoothIcon = findViewById(R.id.img_bluetooth_noti);
        chargingIcon = findViewById(R.id.img_charging_noti);
        batteryIcon = findViewById(R.id.img_batter_noti);
        signal1Icon = findViewById(R.id.img_batt1_noti);
        signal2Icon = findViewById(R.id.img_batt2_noti);
        signal3Icon = findViewById(R.id.img_batt3_noti);
        signal4Icon = findViewById(R.id.img_batt4_noti);
        backSongIcon = findViewById(R.id.imgBackSong);
        playPauseIcon = findViewById(R.id.imgStartPause);
        nextSongIcon = findViewById(R.id.imgNextSong);
        planeIcon = findViewById(R.id.img_plane_noti);

        songListView = findViewById(R.id.lv_add_song);
        musicRoot = findViewById(R.id.rltMusic);

        slideUpContent = findViewById(R.id.rlt_slideUcpViewpager);
        passIcon= findViewById(R.id.img_pagePass);
        moreIcon = findViewById(R.id.imgMore);
        mobileDataIcon = findViewById(R.id.img3G);
        blurSlideUp = findViewById(R.id.blurring_view_slideUp);
        blurSlideDown = findViewById(R.id.blurring_view_slideDown);
        slideUpIcon = findViewById(R.id.imgSlideUp);
        nightModeIcon = findViewById(R.id.imgNightMode);
        findViewById(R.id.tvCancelMusic).setOnClickListener(this);
        orientationIcon = findViewById(R.id.imgOrientation);
        flashIcon = findViewById(R.id.imgFlash);

        slideUpArrow.setOnClickListener(this);
        // The unlock text shimmers in 3000 ms cycles from the moment the views are set up.
        shimmerAnimator = new Shimmer();
        shimmerAnimator.setDuration(3000);
        shimmerAnimator.start(unlockText);

        lightSeek = findViewById(R.id.myViewLight);
        soundSeek = findViewById(R.id.imgSound);

        // Any touch on the camera slider reveals the slide-up pager; see SwipeTouchListener.
        cameraSlide.setOnTouchListener(new SwipeTouchListener());

        soundSeek.setBmImage(BitmapFactory.decodeResource(getResources(), R.drawable.sound2),
                BitmapFactory.decodeResource(getResources(), R.drawable.sound));

        lightSeek.setBmImage(BitmapFactory.decodeResource(getResources(), R.drawable.iphone_light),
                BitmapFactory.decodeResource(getResources(), R.drawable.iphone_light2));

        airplaneIcon = findViewById(R.id.cbPlane);
        silentCheck = findViewById(R.id.cbSlient);
        wifiCheck = findViewById(R.id.cbWifi);
        bluetoothCheck = findViewById(R.id.cbBluetooth);
        orientationLayout = findViewById(R.id.lnlOrientation);
        nightModeLayout = findViewById(R.id.lnlNightMode);
        autoBrightnessLayout = findViewById(R.id.autoBrightness);
        cameraLayout = findViewById(R.id.lnlCamera);
        calculatorLayout = findViewById(R.id.lnlCaculator);
        clockLayout = findViewById(R.id.lnlClock);
        flashLayout = findViewById(R.id.lnlFlash);

        airplaneIcon.setOnClickListener(this);
        mobileDataIcon.setOnClickListener(this);
        silentCheck.setOnCheckedChangeListener(this);
        wifiCheck.setOnCheckedChangeListener(this);
        bluetoothCheck.setOnCheckedChangeListener(this);
        orientationLayout.setOnClickListener(this);
        nightModeLayout.setOnClickListener(this);
        autoBrightnessLayout.setOnClickListener(this);
        cameraLayout.setOnClickListener(this);
        calculatorLayout.setOnClickListener(this);
        clockLayout.setOnClickListener(this);
        flashLayout.setOnClickListener(this);

        backSongIcon.setOnClickListener(this);
        playPauseIcon.setOnClickListener(this);
        nextSongIcon.setOnClickListener(this);


        // A long press on the songs area swaps the control tiles for the music panel.
        songsLayout.setOnLongClickListener(new ControlLongClickListener());


        secondSlidingPanel = findViewById(R.id.slu_layout_unllock);
        secondSlidingPanel.addPanelSlideListener(new SlideDownPanelListener());

        lightSeek.setOnTouchViewSeekBar(new BrightnessSeekListener());
        final AudioManager audioManager = (AudioManager) mContext
                .getSystemService(Context.AUDIO_SERVICE);
        // Panel dragging is disabled while the volume bar is touched, so the drag changes volume
        // instead of sliding the panel. Each reported value is written to the music stream with no
        // flags, so no system volume UI appears.
        soundSeek.setOnTouchViewSeekBar(new LockiPhone_MyViewBG.OnTouchViewSeekBarListener() {
            @Override
            public void onStartTouch(LockiPhone_MyViewBG x) {
                mainSlidingPanel.setTouchEnabled(false);
            }

            @Override
            public void onProgressChanged(LockiPhone_MyViewBG x, int percent) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, percent, 0);
            }

            @Override
            public void onStopTouch(LockiPhone_MyViewBG x) {
                mainSlidingPanel.setTouchEnabled(true);
            }
        });

        mainSlidingPanel.addPanelSlideListener(new SlideUpPanelListener());
        slideUpPager.setOnTouchListener(new PanelTouchListener());
        slideUpContent.setOnTouchListener(new PanelTouchListener());
        // Builds the date and time header into customImageFrame before the first TimeUpdateTask
        // fills its labels.
        setParamTopCenter(customImageFrame);

        TimeUpdateTask dateTask = new TimeUpdateTask();
        dateTask.execute();

        // Retry until the panel accepts its settings
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Sets a panel height of 40 with no fade or shadow. While any of these setters
                    // throws, the same runnable reposts itself every 20 ms, with no retry limit.
                    mainSlidingPanel.setPanelHeight(40);
                    mainSlidingPanel.setCoveredFadeColor(0);
                    mainSlidingPanel.setShadowHeight(0);
                } catch (Exception e) {
                    new Handler().postDelayed(this, 20);
                }
            }
        }, 20);

        // Uses the tapped index both for the service and for the labels read from songs. Any
        // exception, such as the service not yet being bound, is caught and logged.
        songListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    selectedSongIndex = position;
                    musicService.setCurrentSong(selectedSongIndex);
                    musicService.play();
                    artistText.setText(songs.get(selectedSongIndex).getArtist());
                    songText.setText(songs.get(selectedSongIndex).getTitle());
                    songAdapter.setCurrentSong(position);
                    playPauseIcon.setImageResource(R.drawable.iphone_pause_music);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        initMusicController();
        // Binding gives musicConnection the service instance. Starting the service as well keeps
        // it running independently of the binding until destroy calls stopService.
        musicIntent = new Intent(mContext, LockiPhone_MusicService.class);
        mContext.bindService(musicIntent, musicConnection, Context.BIND_AUTO_CREATE);
        mContext.startService(musicIntent);
    }

    /**
     * Sets the carrier name, starts listening for signal strength and shows the charging state
     * when plugged in. It hides passIcon unless "enable_pass" is set.
     */
    private void initStatusViews() {
        carrierText.setText(utils.getOperatorName(mContext, prefs));

        getSignalStrengths();

        if (utils.isCharging(mContext)) {
            chargingIcon.setVisibility(View.VISIBLE);

            batteryIcon.setImageResource(R.drawable.iphone_battery_fill_charging);
        }

        if (!prefs.getBoolean("enable_pass", false)) {
            passIcon.setVisibility(GONE);
        }

    }

    /**
     * Places the date and time block top center, with a top margin of one thirtieth of the screen
     * width (36 px on a 1080 px wide screen). The bold asset font is applied to all three labels,
     * and the frame is emptied first so a repeated initLayout does not stack a second copy.
     */
    private void setParamTopCenter(FrameLayout layout) {
        LayoutParams layoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

        int top = screenWidth / 30;
        layoutParam.topMargin = top;
        dateTimeView = inflater.inflate(R.layout.include_datetime_normal_layout,
                (ViewGroup) findViewById(R.id.include_normal));
        timeText = dateTimeView.findViewById(R.id.txv_layout_unlock_time);
        amPmText = dateTimeView.findViewById(R.id.txv_layout_unlock_am);
        dayText = dateTimeView.findViewById(R.id.txv_layout_unlock_day);
        typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/bold-font.ttf");
        timeText.setTypeface(typeface);
        amPmText.setTypeface(typeface);
        dayText.setTypeface(typeface);

        if (layout.getChildCount() != 0) {
            layout.removeAllViews();
        }
        layout.addView(dateTimeView, layoutParam);
        layout.setLayoutParams(layoutParam);
    }

    /**
     * Registers the seven receivers that destroy unregisters. The battery broadcast is sticky, so
     * the current level arrives without waiting for a change.
     */
    private void registerReceivers() {
        mContext.registerReceiver(batteryReceiver, new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED));
        mContext.registerReceiver(powerConnectedReceiver, new IntentFilter(
                Intent.ACTION_POWER_CONNECTED));
        mContext.registerReceiver(powerDisconnectedReceiver, new IntentFilter(
                Intent.ACTION_POWER_DISCONNECTED));
        IntentFilter wifiIntentFilter = new IntentFilter();
        wifiIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        wifiIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mContext.registerReceiver(wifiStateReceiver, new IntentFilter(wifiIntentFilter));
        mContext.registerReceiver(bluetoothReceiver, new IntentFilter(
                BluetoothAdapter.ACTION_STATE_CHANGED));
        mContext.registerReceiver(airplaneModeReceiver,
                new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED));

        // Time ticks, time changes and time zone changes all rerun TimeUpdateTask through
        // timeTickReceiver.
        IntentFilter timeIntentFilter = new IntentFilter();
        timeIntentFilter.addAction(Intent.ACTION_TIME_TICK);
        timeIntentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        timeIntentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        mContext.registerReceiver(timeTickReceiver, new IntentFilter(
                timeIntentFilter));

    }

    /**
     * Shows the status bar bluetooth icon on STATE_ON and hides it on STATE_OFF; the turning-on
     * and turning-off states change nothing.
     */
    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        bluetoothIcon.setVisibility(GONE);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        bluetoothIcon.setVisibility(View.VISIBLE);
                        break;

                }
            }
        }
    };

    /**
     * Keeps the listener and manager in fields so destroy can stop the updates with LISTEN_NONE.
     */
    private void getSignalStrengths() {
        signalListener = new SignalStrengthListener();
        telephonyManager = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    /**
     * Syncs the wifi box with the adapter state, then picks the data icon. It is on only when an
     * active network exists and wifi is off, for example a mobile connection with wifi disabled.
     * No network, or wifi enabled, shows it off.
     */
    private void updateNetworkState() {
        WifiManager wifi = (WifiManager) mContext.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (wifi.isWifiEnabled()) {
            wifiCheck.setChecked(true);
        } else {
            wifiCheck.setChecked(false);
        }
        if (networkInfo == null) {
            mobileDataIcon.setImageResource(R.drawable.iphone_anten_off);
        } else if (networkInfo.isAvailable() && !wifi.isWifiEnabled()) {
            wifiCheck.setChecked(false);
            mobileDataIcon.setImageResource(R.drawable.iphone_anten_on);
        } else {
            mobileDataIcon.setImageResource(R.drawable.iphone_anten_off);
        }
    }

    /**
     * Tries once to open the camera when none is held and sets hasCamera to the outcome. An
     * already open camera is kept, and hasCamera stays as last set.
     */
    public void getCamera() {
        if (camera == null) {
            try {
                hasCamera = true;
                camera = Camera.open();
                cameraParameters = camera.getParameters();
            } catch (Exception e) {
                hasCamera = false;
                e.printStackTrace();
            }
        }
    }

    public Boolean hasFlashFeature(Context context) {
        hasFlash = context
                .getApplicationContext()
                .getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        return hasFlash;
    }

    /**
     * Torch on sets FLASH_MODE_TORCH and starts a preview on a SurfaceTexture, ignoring any
     * texture error. Torch off stops the preview and releases the camera, so another app can open
     * it and the next use here reopens it.
     */
    public void setTorch(boolean status) {
        if (camera == null) {
            camera = Camera.open();
        }
        Camera.Parameters param = camera.getParameters();
        if (status) {

            Log.i("info", "torch is turn on!");
            param.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(param);
            try {
                camera.setPreviewTexture(new SurfaceTexture(0));
            } catch (IOException e) {

            }
            camera.startPreview();
        } else {
            Log.i("info", "torch is turn off!");
            param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(param);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Builds the time, AM/PM, weekday, day and month strings off the main thread, then posts them
     * to the header labels. Month and weekday names use the US locale.
     */
    class TimeUpdateTask extends AsyncTask<Void, Void, Void> {
        String timeString, amPmString, weekOfMonthText, hourText, weekdayText, dayOfMonth, monthText;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            Calendar calendar = Calendar.getInstance();
            weekOfMonthText = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK_IN_MONTH));
            hourText = String.valueOf(calendar.get(Calendar.HOUR));
            calendar.get(Calendar.DAY_OF_WEEK);
            dayOfMonth = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            if (hourText.length() < 2) {
                new StringBuilder("0").append(hourText);
            }
            if (weekOfMonthText.length() < 2) {
                new StringBuilder("0").append(weekOfMonthText);
            }
            final Date currentTime = new Date();
            timeString = new SimpleDateFormat("h:mm", Locale.US).format(currentTime);
            amPmString = new SimpleDateFormat("a", Locale.US).format(currentTime);
            // Only a "timeformat" of "12h", in any case, gives the 12-hour form: 13:05 becomes
            // "1:05" with "PM". Otherwise "k:mm" counts hours 1 to 24, so five past midnight reads
            // "24:05", and the AM/PM label is cleared.
            if (prefs.getString("timeformat", "24h").equalsIgnoreCase("12h")) {
                final Date currentTime1 = new Date();
                timeString = new SimpleDateFormat("h:mm", Locale.US).format(currentTime1);
                amPmString = new SimpleDateFormat("a", Locale.US).format(currentTime1);

            } else {
                final Date currentTime2 = new Date();
                timeString = new SimpleDateFormat("k:mm", Locale.US).format(currentTime2);
                amPmString = "";
            }

            monthText = new SimpleDateFormat("MMMM", Locale.US).format(calendar.getTime());
            weekdayText = new SimpleDateFormat("EEEE", Locale.US).format(new Date());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // onPostExecute runs on the main thread, so the Handler created here posts to it and
            // the labels are set there.
            new Handler().post(new TimeUpdateRunnable());
        }

        class TimeUpdateRunnable implements Runnable {
            @Override
            public void run() {
                // run() is called directly, so TimeLabelRunnable executes on this same main
                // thread, not on a new one.
                new Thread(new TimeLabelRunnable()).run();
            }

            class TimeLabelRunnable implements Runnable {

                @Override
                public void run() {
                    // Vietnamese locales put the day before the month: "Tuesday, 5 March" instead
                    // of "Tuesday, March 5".
                    boolean check_language = Locale.getDefault().getLanguage().equals("vi");
                    timeText.setText(timeString);
                    amPmText.setText(String.valueOf(amPmString));
                    if (check_language) {
                        dayText.setText(weekdayText + ", " + dayOfMonth + " " + monthText);
                    } else {
                        dayText.setText(weekdayText + ", " + monthText + " " + dayOfMonth);
                    }
                }
            }
        }
    }

    /**
     * Handles every touch on the camera slider by revealing the slide-up pager; returning true
     * marks the event as handled.
     */
    class SwipeTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            slideUpPager.setVisibility(View.VISIBLE);
            return true;
        }
    }

    /** A drag that starts on a panel moves that panel: the pager above it leaves the drag alone. */
    class PanelTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the down event sets the flag, which then holds for the rest of that gesture;
            // returning false leaves the event to the panel itself.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                ShowLockscreenService.pager.requestDisallowInterceptTouchEvent(true);
            }
            return false;
        }
    }

    /**
     * Compares the new state by name. DRAGGING reveals the blurred backdrop and the more icon;
     * COLLAPSED hides them and restores the control tiles with a 600 ms fade. Other states leave
     * the views unchanged.
     */
    class SlideUpPanelListener implements SlidingUpPanelLayout.PanelSlideListener {

        @Override
        public void onPanelSlide(View panel, float slideOffset) {

        }

        @Override
        public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                            SlidingUpPanelLayout.PanelState newState) {
            String states = newState.toString();

            if (states.equals("DRAGGING")) {

                slideUpIcon.setVisibility(View.VISIBLE);
                blurSlideUp.setVisibility(View.VISIBLE);
                moreIcon.setVisibility(View.VISIBLE);

            } else if (states.equals("COLLAPSED")) {

                slideUpIcon.setVisibility(GONE);
                blurSlideUp.setVisibility(GONE);
                moreIcon.setVisibility(GONE);

                controlLayout.setVisibility(View.VISIBLE);
                musicRoot.setVisibility(View.GONE);
                YoYo.with(Techniques.FadeIn).duration(600).playOn(controlLayout);
            }
        }

    }

    /**
     * Posted from onClick to set the flash icon after the torch has switched; run() on the inner
     * runnable executes on the posting thread.
     */
    class FlashOnRunnable implements Runnable {
        @Override
        public void run() {
            new Thread(new FlashOnUiRunnable()).run();
        }

        class FlashOnUiRunnable implements Runnable {
            @Override
            public void run() {
                flashIcon.setImageResource(R.drawable.flashlight_on);
            }
        }
    }

    /**
     * While dragging, the down panel fills its parent and its content takes the height stored in
     * the "height_screen" preference (default 700). On collapse it shrinks back to a 50 px strip
     * and hides the blur and the lower grid.
     */
    class SlideDownPanelListener implements SlidingUpPanelLayout.PanelSlideListener {

        @Override
        public void onPanelSlide(View view, float v) {

        }

        @Override
        public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState panelState, SlidingUpPanelLayout.PanelState panelState1) {
            if (panelState1.toString().equalsIgnoreCase("DRAGGING")) {
                secondSlidingPanel.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
                slideUpContent.setLayoutParams(new SlidingUpPanelLayout.LayoutParams(
                        SlidingUpPanelLayout.LayoutParams.MATCH_PARENT,
                        prefs.getInt("height_screen", 700)));
                slideDownIcon.setVisibility(View.VISIBLE);
                blurSlideDown.setVisibility(View.VISIBLE);
                notificationGridDown.setVisibility(View.VISIBLE);
            } else if (panelState1.toString().equalsIgnoreCase("COLLAPSED")) {
                slideDownIcon.setVisibility(View.INVISIBLE);
                blurSlideDown.setVisibility(View.GONE);
                notificationGridDown.setVisibility(View.GONE);

                secondSlidingPanel.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, 50));
            }
        }

    }

    /**
     * Counterpart of FlashOnRunnable for the off icon.
     */
    class FlashOffRunnable implements Runnable {
        @Override
        public void run() {
            new Thread(new FlashOffUiRunnable()).run();
        }

        class FlashOffUiRunnable implements Runnable {
            @Override
            public void run() {
                flashIcon.setImageResource(R.drawable.flashlight_off);
            }
        }
    }

    /**
     * Chooses the backdrop for both blur views. With "id_wallpaper" and "path_wallpaper" both at
     * "0", it uses the system wallpaper, or a bundled drawable when that is missing, scaled to 80
     * percent. A saved path is loaded with Picasso, and any other "id_wallpaper" names an asset
     * file. Both blur views use radius 20 in every case.
     */
    public void setupBackGroundLockScreen() {
        if (prefs.getString("id_wallpaper", "0").equalsIgnoreCase("0")) {
            String path = prefs.getString("path_wallpaper", "0");
            if (path.equals("0")) {
                Drawable newWallpaperDrawable;
                try {
                    newWallpaperDrawable = WallpaperManager.getInstance(mContext)
                            .getDrawable();
                } catch (NullPointerException e) {
                    newWallpaperDrawable = mContext.getResources().getDrawable(
                            R.drawable.ahi1_iphone);
                    e.printStackTrace();
                }
                if (newWallpaperDrawable == null) newWallpaperDrawable = mContext.getResources().getDrawable(R.drawable.ahi1_iphone);
                Bitmap newWallpaper = utils.drawableToBitmap(newWallpaperDrawable);
                // A 1440 x 2560 wallpaper becomes 1152 x 2048 before it is set on both icons.
                Bitmap outputBitmap = Bitmap.createScaledBitmap(newWallpaper, (int) (newWallpaper.getWidth() * 0.8),
                        (int) (newWallpaper.getHeight() * 0.8), true);
                slideUpIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                slideDownIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                slideUpIcon.setImageBitmap(outputBitmap);
                slideDownIcon.setImageBitmap(outputBitmap);
                blurSlideUp.setBlurredView(slideUpIcon);
                blurSlideUp.setBlurRadius(20);
                blurSlideUp.invalidate();
                blurSlideDown.setBlurredView(slideDownIcon);
                blurSlideDown.setBlurRadius(20);
                blurSlideDown.invalidate();
            } else {
                Picasso.with(mContext.getApplicationContext()).load(path).into(slideUpIcon);
                Picasso.with(mContext.getApplicationContext()).load(path).into(slideDownIcon);
                blurSlideUp.setBlurredView(slideUpIcon);
                blurSlideUp.setBlurRadius(20);
                blurSlideUp.invalidate();
                blurSlideDown.setBlurredView(slideDownIcon);
                blurSlideDown.setBlurRadius(20);
                blurSlideDown.invalidate();
            }
        } else {
            String asset = prefs.getString("id_wallpaper", "0");
            Picasso.with(mContext.getApplicationContext())
                    .load("file:///android_asset/" + asset).into(slideUpIcon);
            Picasso.with(mContext.getApplicationContext())
                    .load("file:///android_asset/" + asset).into(slideDownIcon);
            blurSlideUp.setBlurredView(slideUpIcon);
            blurSlideUp.setBlurRadius(20);
            blurSlideUp.invalidate();
            blurSlideDown.setBlurredView(slideDownIcon);
            blurSlideDown.setBlurRadius(20);
            blurSlideDown.invalidate();
        }
    }

    /**
     * Same reuse-or-start pattern as openDataSettings, with "plane" as the key.
     */
    public void openPlaneSettings() {
        try {
            if (ControllOrStartSystemActivity.getInstance() != null) {
                ControllOrStartSystemActivity.getInstance().openAirplaneSettings();
            } else {
                Intent openAirplaneSettings = new Intent(mContext, ControllOrStartSystemActivity.class);
                openAirplaneSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                openAirplaneSettings.putExtra("key_start", "plane");
                mContext.startActivity(openAirplaneSettings);
            }
        } catch (Exception e) {
            Log.e("exception", "" + e);
        }

    }

    /**
     * Locks panel dragging while the brightness bar is touched and writes percent * 2.55 as
     * brightness: 50 gives 127 and 100 gives 255. Values of 4 or less are ignored, so the bar
     * never sets brightness under 12 (5 * 2.55 = 12.75).
     */
    class BrightnessSeekListener implements LockiPhone_MyViewBG.OnTouchViewSeekBarListener {

        @Override
        public void onStartTouch(LockiPhone_MyViewBG x) {
            mainSlidingPanel.setTouchEnabled(false);
        }

        @Override
        public void onProgressChanged(LockiPhone_MyViewBG x, int percent) {
            if (percent > 4) {
                utils.setBrightness(mContext, (int) (percent * 2.55f));
            }
        }

        @Override
        public void onStopTouch(LockiPhone_MyViewBG x) {
            mainSlidingPanel.setTouchEnabled(true);
        }
    }

    /**
     * Returns the brightness mode setting: 1 for automatic, 0 for manual, and 0 if it is unset.
     */
    protected int getScreenBrightness() {
        return Settings.System.getInt(
                mContext.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
    }

    /**
     * Playback calls go to musicService; when the service is null, the call throws inside the try
     * and is only logged.
     */
    @Override
    public void start() {
        try {
            musicService.resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also marks wasPaused, so the next track change rebuilds the controller.
     */
    @Override
    public void pause() {
        try {
            wasPaused = true;
            musicService.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Duration and position report 0 unless the service is bound and playing.
     */
    @Override
    public int getDuration() {
        if (musicService != null && serviceBound && musicService.isPlaying())
            return musicService.getDuration();
        else
            return 0;
    }

    @Override
    public int getCurrentPosition() {
        if (musicService != null && serviceBound && musicService.isPlaying())
            return musicService.getCurrentPosition();
        else
            return 0;
    }

    @Override
    public void seekTo(int i) {
        musicService.seekTo(i);
    }

    @Override
    public boolean isPlaying() {
        if (musicService != null && serviceBound)
            return musicService.isPlaying();
        return false;
    }

    /**
     * Fixed answers: no buffering, audio session 0, and no pause or seek support reported to the
     * controller.
     */
    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return false;
    }

    @Override
    public boolean canSeekBackward() {
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    /**
     * Skips forward in the service; after a pause, the controller is rebuilt and wasPaused
     * cleared. Errors, such as an unbound service, are logged.
     */
    private void playNextSong() {
        try {
            musicService.playNext();
            if (wasPaused) {
                initMusicController();
                wasPaused = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playPreviousSong() {
        try {
            musicService.playPrevious();
            if (wasPaused) {
                initMusicController();
                wasPaused = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new LockiPhone_MusicController on each call. Its next and previous buttons call
     * back into this class, which also serves as its MediaPlayerControl, and it is anchored to the
     * song list.
     */
    private void initMusicController() {
        musicController = new LockiPhone_MusicController(mContext);
        musicController.setPrevNextListeners(new OnClickListener() {
            public void onClick(View v) {
                playNextSong();
            }
        }, new OnClickListener() {
            public void onClick(View v) {
                playPreviousSong();
            }
        });
        musicController.setMediaPlayer(this);
        musicController.setAnchorView(findViewById(R.id.lv_add_song));
        musicController.setEnabled(true);
    }

    /**
     * On connect, the service receives the list that songs refers to at that moment, and
     * serviceBound turns on. A disconnect only clears the flag and leaves musicService set.
     */
    private ServiceConnection musicConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicService = ((LockiPhone_MusicService.MusicBinder) service).getService();
            musicService.setSongs(songs);
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound = false;
        }
    };

    /**
     * Maps the GSM strength value to bars: 0 shows none, 1 to 5 one, 6 to 10 two, 11 to 15 three,
     * and anything higher four. A value of 12, for example, shows three bars.
     */
    class SignalStrengthListener extends PhoneStateListener {
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            if (signalStrength.getGsmSignalStrength() == 0) {
                signal1Icon.setVisibility(GONE);
                signal2Icon.setVisibility(GONE);
                signal3Icon.setVisibility(GONE);
                signal4Icon.setVisibility(GONE);
            } else if (signalStrength.getGsmSignalStrength() > 0 && signalStrength.getGsmSignalStrength() <= 5) {
                signal1Icon.setVisibility(View.VISIBLE);
                signal2Icon.setVisibility(GONE);
                signal3Icon.setVisibility(GONE);
                signal4Icon.setVisibility(GONE);
            } else if (signalStrength.getGsmSignalStrength() > 5 && signalStrength.getGsmSignalStrength() <= 10) {
                signal1Icon.setVisibility(View.VISIBLE);
                signal2Icon.setVisibility(View.VISIBLE);
                signal3Icon.setVisibility(GONE);
                signal4Icon.setVisibility(GONE);
            } else if (signalStrength.getGsmSignalStrength() > 10 && signalStrength.getGsmSignalStrength() <= 15) {
                signal1Icon.setVisibility(View.VISIBLE);
                signal2Icon.setVisibility(View.VISIBLE);
                signal3Icon.setVisibility(View.VISIBLE);
                signal4Icon.setVisibility(GONE);
            } else {
                signal1Icon.setVisibility(View.VISIBLE);
                signal2Icon.setVisibility(View.VISIBLE);
                signal3Icon.setVisibility(View.VISIBLE);
                signal4Icon.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Reverses onFinishInflate and initViews: unbinds and stops the music service, unregisters the
     * seven receivers and the notification receiver, and stops signal updates. It must run once
     * per inflated instance, since unregistering a receiver that is not registered throws.
     */
    public void destroy() {
        mContext.unbindService(musicConnection);
        mContext.stopService(musicIntent);
        musicService = null;
        mContext.unregisterReceiver(batteryReceiver);
        mContext.unregisterReceiver(powerConnectedReceiver);
        mContext.unregisterReceiver(powerDisconnectedReceiver);
        mContext.unregisterReceiver(wifiStateReceiver);
        mContext.unregisterReceiver(bluetoothReceiver);
        mContext.unregisterReceiver(airplaneModeReceiver);
        mContext.unregisterReceiver(timeTickReceiver);
        if (notificationReceiver != null) {
            mContext.unregisterReceiver(notificationReceiver);
        }
        telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE);
    }

    /**
     * Turns on the long-press mode in LockScreenUtils and swaps the control tiles for the music
     * panel with an 800 ms bounce. Returning true keeps a click from following.
     */
    class ControlLongClickListener implements OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            utils.enableLongPressMode(mContext);
            controlLayout.setVisibility(GONE);
            musicRoot.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.BounceInUp).duration(800).playOn(musicRoot);
            return true;
        }
    }

    /**
     * Each broadcast starts a NotificationLoadTask. onPreExecute resets the list, the background
     * step takes the serialized "seri_noti" list from the intent, and onPostExecute builds a new
     * adapter only when the list has items. An empty or missing list leaves the grid's current
     * adapter as it is.
     */
    public class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, final Intent intent) {

            class NotificationLoadTask extends AsyncTask<Intent, Void, Void> {
                /**
                 * Removes the dismissed item by position from the shared list and refreshes the
                 * adapter; a bad position is caught and logged.
                 */
                class NotificationDismissListener implements
                        NotificationAdapter.OnNotificationDismissListener {

                    @Override
                    public void onDismiss(int position) {
                        try {
                            if (notifications != null
                                    && !notifications.isEmpty()) {
                                notifications.remove(position);
                                notificationAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                protected void onPreExecute() {
                    notifications = new ArrayList<LockiPhone_NotiModel>();
                    super.onPreExecute();
                }

                @Override
                protected Void doInBackground(Intent... params) {
                    try {
                        // A missing extra yields null. A value of another type raises a cast
                        // error, which is caught here, so notifications keeps the empty list from
                        // onPreExecute.
                        notifications = (ArrayList<LockiPhone_NotiModel>) params[0].getSerializableExtra("seri_noti");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    try {
                        if (notifications == null || notifications.size() == 0) {
                        } else {
                            notificationAdapter = new NotificationAdapter(
                                    mContext, notifications,
                                    new NotificationDismissListener(), true);
                            notificationGrid.setAdapter(notificationAdapter);
                            notificationAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            new NotificationLoadTask().execute(intent);

        }
    }

    /**
     * Appends the loaded songs to the list show() created and displays them with no current song
     * (-1).
     */
    class SongListCallback implements SongLoadListener {

        @Override
        public void onSongsLoaded(ArrayList<SongItem> result) {
            songs.addAll(result);
            songAdapter = new SongAdapter(mContext, songs, -1);
            songListView.setAdapter(songAdapter);
        }
    }
}
