package app.cipher;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/** Preference and device helpers shared by the app's screens, receivers and services. */
public class LockScreenUtils {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("pre_lock", Context.MODE_PRIVATE);
    }

    /** Whether the device has a connected network. */
    public static boolean isOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void putInt(int value, String key, SharedPreferences preferences) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putBoolean(boolean value, String key, SharedPreferences preferences) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putString(String value, String key, SharedPreferences preferences) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveString(String value, String key, SharedPreferences preferences) {
        putString(value, key, preferences);
    }

    /** The asset paths of the wallpapers bundled under folder, stored as the list named folder. */
    public static ArrayList<String> getWallpapers(Context context, String folder) {
        ArrayList<String> paths = new ArrayList<>();
        try {
            for (String name : context.getAssets().list(folder)) paths.add(folder + "/" + name);
        } catch (IOException e) {
            e.printStackTrace();
        }
        saveList(context, folder, paths);
        return paths;
    }

    /** Sets the bundled wallpaper at this asset path as the device wallpaper. */
    public void applyWallpaperById(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            WallpaperManager.getInstance(context).setStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Stores a list, in order, under key. */
    public static void saveList(Context context, String key, ArrayList<String> list) {
        prefs(context).edit().putString(key, new JSONArray(list).toString()).apply();
    }

    /** The list that saveList stored under key, or null when none was. */
    public static ArrayList<String> loadList(Context context, String key) {
        String json = prefs(context).getString(key, null);
        if (json == null) return null;
        try {
            JSONArray array = new JSONArray(json);
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
            return list;
        } catch (JSONException e) {
            return null;
        }
    }
}
