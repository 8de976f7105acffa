package lib;

import android.app.Activity;

/** Knows which activity is in the foreground, the one an ad would show over. */
public class AdLifecycleTracker {
    private static final AdLifecycleTracker INSTANCE = new AdLifecycleTracker();
    private Activity activity;

    public static AdLifecycleTracker getInstance() {
        return INSTANCE;
    }

    public void onStart(Activity activity) {
        this.activity = activity;
    }

    public void onStop() {
        activity = null;
    }

    public Activity getActivity() {
        return activity;
    }
}
