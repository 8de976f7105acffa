package helpers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/** Remembers whether the user has been sent to rate the app; the key tells several askers apart. */
public class RateUsManager {
    private final SharedPreferences prefs;
    private final String key;

    public RateUsManager(Activity activity, String key) {
        prefs = activity.getSharedPreferences("pre_lock", Context.MODE_PRIVATE);
        this.key = "rated" + key;
    }

    public boolean isRated() {
        return prefs.getBoolean(key, false);
    }

    public void markRated() {
        prefs.edit().putBoolean(key, true).apply();
    }
}
