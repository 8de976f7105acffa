package common;

import android.content.Context;
import android.content.SharedPreferences;

import app.cipher.TimestampToken;

/** A timed cache of strings: each value is stored behind a TimestampToken prefix and read back only until its lifetime is up. */
public class AdCache {
    private static AdCache instance;
    private final SharedPreferences store;

    private AdCache(Context context) {
        store = context.getApplicationContext().getSharedPreferences("ad_cache", Context.MODE_PRIVATE);
    }

    public static synchronized AdCache getInstance(Context context) {
        if (instance == null) instance = new AdCache(context);
        return instance;
    }

    public void put(String key, String value, int seconds) {
        store.edit().putString(key, TimestampToken.withTimestamp(seconds, value)).apply();
    }

    /** The value, or null when there is none or its time is up (it is then removed). */
    public String getAsString(String key) {
        String token = store.getString(key, null);
        if (token == null) return null;
        if (TimestampToken.isExpiredToken(token)) {
            remove(key);
            return null;
        }
        return TimestampToken.stripTimestamp(token);
    }

    public void remove(String key) {
        store.edit().remove(key).apply();
    }
}
