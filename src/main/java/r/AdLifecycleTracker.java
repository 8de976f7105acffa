package r;

import android.app.Activity;

/** This version's name for lib.AdLifecycleTracker: it hands every call on to the app's one tracker. */
public class AdLifecycleTracker {
    private static final AdLifecycleTracker INSTANCE = new AdLifecycleTracker();

    public static AdLifecycleTracker getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        lib.AdLifecycleTracker.getInstance().onStart(activity);
    }

    public void onStop() {
        lib.AdLifecycleTracker.getInstance().onStop();
    }
}
