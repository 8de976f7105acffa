/*
 * Acts as a short-lived relay: it reads the shortcut key from its intent, starts the matching
 * system camera, alarm, calculator, settings or emergency-dial screen, and finishes at once. Every
 * launch goes through open, so a device lacking the target screen logs the error instead of
 * crashing. A static field exposes the live instance while it exists.
 */
package style.lockscreen.iphone.ios.slidetounlock.views;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;

/**
 * Opens the system's own screen for a lock-screen shortcut. Started with extra "key_start"
 * ("iphone_camera", "alarm", "calculator", "3g", "plane", "emergency") it opens that one.
 */
public class ControllOrStartSystemActivity extends Activity {
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no instance is alive.
     */
    private static ControllOrStartSystemActivity instance;

    public static ControllOrStartSystemActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // A missing extra gives null, no branch matches, and the activity just finishes.
        String key = getIntent().getStringExtra("key_start");
        if ("iphone_camera".equals(key)) openCamera();
        else if ("alarm".equals(key)) openAlarm();
        else if ("calculator".equals(key)) openCalculator();
        else if ("3g".equals(key)) openDataUsageSettings();
        else if ("plane".equals(key)) openAirplaneSettings();
        else if ("emergency".equals(key)) openEmergencyDialer();
        // Called right after the launch, so this screen never stays visible; the started activity
        // takes over.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so a newer instance created meanwhile keeps its
        // reference.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    /**
     * Swallows ActivityNotFoundException, so an unknown action such as a missing calculator only
     * prints a stack trace.
     */
    private void open(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void openCamera() {
        open(new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA));
    }

    public void openAlarm() {
        open(new Intent(AlarmClock.ACTION_SHOW_ALARMS));
    }

    public void openCalculator() {
        // Builds a selector intent, so any app in the calculator category can answer.
        open(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALCULATOR));
    }

    public void openDataUsageSettings() {
        // The "3g" key lands on the data roaming settings screen.
        open(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
    }

    public void openAirplaneSettings() {
        open(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
    }

    public void openEmergencyDialer() {
        open(new Intent("com.android.phone.EmergencyDialer.DIAL"));
    }
}
