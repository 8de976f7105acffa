/*
 * Static helpers keep string lists as JSON in the private "pre_lock" preferences file, and
 * instance helpers read or switch device state such as battery, carrier name, rotation lock,
 * ringer, Bluetooth, Wi-Fi, brightness and vibration. The put and save methods write to whatever
 * SharedPreferences the caller passes, and several simply forward to one another. getWallpapers
 * writes its result back with saveList, so loadList can later return the same paths under the
 * folder's name.
 */
package app.cipher;

import android.app.WallpaperManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import style.lockscreen.iphone.ios.slidetounlock.R;

/** Preference and device helpers shared by the app's screens, receivers and services. */
public class LockScreenUtils {
    /**
     * The static list helpers all use this one file, while the instance put methods write to the
     * preferences the caller passes in.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("pre_lock", Context.MODE_PRIVATE);
    }

    /** Whether the device has a connected network. */
    public static boolean isOnline(Context context) {
        // getActiveNetworkInfo returns null when no network is active, which the next line treats
        // as offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isOnline(context);
    }

    public void putInt(int value, String key, SharedPreferences preferences) {
        // apply writes to disk in the background and reports no failure, but a read made right
        // after it already sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

    public void putBoolean(boolean value, String key, SharedPreferences preferences) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putString(String value, String key, SharedPreferences preferences) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * This method, both saveState methods, saveInt and saveFlag only forward to the put method for
     * the same value type.
     */
    public void saveString(String value, String key, SharedPreferences preferences) {
        putString(value, key, preferences);
    }

    public void saveState(String value, String key, SharedPreferences preferences) {
        putString(value, key, preferences);
    }

    public void saveState(int value, String key, SharedPreferences preferences) {
        putInt(value, key, preferences);
    }

    public void saveInt(int value, String key, SharedPreferences preferences) {
        putInt(value, key, preferences);
    }

    public void saveFlag(boolean value, String key, SharedPreferences preferences) {
        putBoolean(value, key, preferences);
    }

    public boolean isCharging(Context context) {
        // Registering a null receiver for the sticky battery intent returns its last value without
        // subscribing; EXTRA_PLUGGED is 0 on battery, and any non-zero plug source counts as
        // charging.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    /** The mobile network's name, empty without a SIM. */
    public String getCarrierName(Context context) {
        String name = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /** The name the user gave ("name_mobiphone"), else the carrier's, else "no SIM". */
    public String getOperatorName(Context context, SharedPreferences preferences) {
        // The order is the stored name, then the carrier's name, then the no_sim text; for
        // example, no stored name and an empty carrier name give the no_sim string.
        String name = preferences.getString("name_mobiphone", "");
        if (name.isEmpty()) name = getCarrierName(context);
        return name.isEmpty() ? context.getString(R.string.no_sim) : name;
    }

    public boolean isOrientationLocked(Context context) {
        // A missing setting defaults to 1, so rotation counts as locked only when auto-rotate is
        // explicitly 0.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1) == 0;
    }

    public void setOrientationLocked(Context context, boolean locked) {
        // Writing a System setting needs the write-settings permission: locked stores 0 and
        // unlocked stores 1.
        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, locked ? 0 : 1);
    }

    public boolean isSilentMode(Context context) {
        // Vibrate mode also counts as silent, because any mode other than normal returns true.
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }

    public void setSilentMode(Context context, boolean silent) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(silent ? AudioManager.RINGER_MODE_SILENT : AudioManager.RINGER_MODE_NORMAL);
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on devices without Bluetooth, which reads as disabled.
        return adapter != null && adapter.isEnabled();
    }

    public void setBluetoothEnabled(boolean enabled) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // enable and disable only start the change, so isBluetoothEnabled may still report the old
        // state right after the call.
        if (adapter == null) return;
        if (enabled) adapter.enable();
        else adapter.disable();
    }

    public void setWifiEnabled(Context context, boolean enabled) {
        ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(enabled);
    }

    /** The screen brightness, 0 to 255. */
    public int getBrightness(Context context) {
        // A missing setting reads as full brightness, 255.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    public void setBrightness(Context context, int brightness) {
        // The value is stored as given, without clamping to 0..255.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
    }

    /** A long press switched the controls over: the user feels it. */
    public void enableLongPressMode(Context context) {
        // A 50 ms pulse, between the 30 ms keypress and the 150 ms error vibrations.
        vibrate(context, 50);
    }

    public boolean canDrawOverlay(Context context, WindowManager windowManager) {
        return Settings.canDrawOverlays(context);
    }

    /** Whether the display keeps part of the screen for a navigation bar. */
    public boolean hasNavigationBar(Context context, WindowManager windowManager) {
        // real holds the full display size, while usable leaves out areas the system keeps for
        // itself, such as a navigation bar.
        DisplayMetrics real = new DisplayMetrics(), usable = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(real);
        windowManager.getDefaultDisplay().getMetrics(usable);
        // For example, real 1080x2340 and usable 1080x2214 give true; the width check covers a bar
        // placed at the side in landscape.
        return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
    }

    public float dpToPx(Context context, float dp) {
        // For example, 16 dp at density 2.75 gives 44 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public Bitmap drawableToBitmap(Drawable drawable) {
        // A drawable that already wraps a bitmap gives back that bitmap itself instead of a newly
        // drawn one.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, so max(1, ...) turns them into a 1x1 bitmap
        // instead of failing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must be set before draw, or the drawable paints at whatever bounds it had
        // before.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private static void vibrate(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.vibrate(millis);
    }

    public void vibrate(Context context) {
        vibrate(context, 300);
    }

    public void vibrateKeypress(Context context) {
        vibrate(context, 30);
    }

    public void vibrateError(Context context) {
        vibrate(context, 150);
    }

    /** The asset paths of the wallpapers bundled under folder, stored as the list named folder. */
    public static ArrayList<String> getWallpapers(Context context, String folder) {
        // If listing throws IOException, the list stays empty and that empty list is still saved
        // and returned.
        ArrayList<String> paths = new ArrayList<>();
        try {
            // Each asset name becomes a full asset path, for example folder "wallpaper" and file
            // "a.jpg" give "wallpaper/a.jpg", which applyWallpaperById can open.
            for (String name : context.getAssets().list(folder)) paths.add(folder + "/" + name);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Saving under the folder name lets loadList(context, folder) return these paths later
        // without listing the assets again.
        saveList(context, folder, paths);
        return paths;
    }

    /** Sets the bundled wallpaper at this asset path as the device wallpaper. */
    public void applyWallpaperById(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            // try-with-resources closes the asset stream whether or not setStream throws.
            WallpaperManager.getInstance(context).setStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Stores a list, in order, under key. */
    public static void saveList(Context context, String key, ArrayList<String> list) {
        // The JSON array keeps order and duplicates; the key shares the "pre_lock" file with other
        // settings, so it must not collide with them.
        prefs(context).edit().putString(key, new JSONArray(list).toString()).apply();
    }

    /** The list that saveList stored under key, or null when none was. */
    public static ArrayList<String> loadList(Context context, String key) {
        String json = prefs(context).getString(key, null);
        // null means nothing was ever saved, while an empty list that was saved comes back as an
        // empty list.
        if (json == null) return null;
        try {
            JSONArray array = new JSONArray(json);
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
            return list;
        } catch (JSONException e) {
            // Unparseable JSON under the key reads the same as nothing saved.
            return null;
        }
    }
}
