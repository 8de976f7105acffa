/*
 * The home screen. Creating it stores false under "isfirstrun" in the "pre_lock" preferences. Its
 * switch mirrors "enable_lock": each toggle saves the new value, then starts or stops
 * LockiPhone_LockScreenService. The passcode entry opens the change screen when "enable_pass" is
 * set and the set screen otherwise; the wallpaper entry opens the wallpaper screen.
 */
package style.lockscreen.iphone.ios.slidetounlock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import style.lockscreen.iphone.ios.slidetounlock.services.LockiPhone_LockScreenService;

/** The main screen the splash opens, with an entry for each part of the app; once it has shown, later starts are no longer first runs. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final SharedPreferences prefs = getSharedPreferences("pre_lock", MODE_PRIVATE);
        prefs.edit().putBoolean("isfirstrun", false).apply();
        Switch lockSwitch = findViewById(R.id.switch_lock);
        // The saved state is applied before the listener is attached, so showing the screen
        // doesn't itself start or stop the service.
        lockSwitch.setChecked(prefs.getBoolean("enable_lock", false));
        lockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean enabled) {
                // apply() writes in the background, and the service is started or stopped at once
                // without waiting for the write.
                prefs.edit().putBoolean("enable_lock", enabled).apply();
                Intent service = new Intent(MainActivity.this, LockiPhone_LockScreenService.class);
                if (enabled) startService(service);
                else stopService(service);
            }
        });
    }

    public void openPasscode(View view) {
        boolean enabled = getSharedPreferences("pre_lock", MODE_PRIVATE).getBoolean("enable_pass", false);
        startActivity(new Intent(this, enabled ? LockiPhone_ChangesPassActivity.class : LockiPhone_SetPasswordActivity.class));
    }

    public void openWallpapers(View view) {
        startActivity(new Intent(this, LockiPhone_SetWallpagerLockscreenActivity.class));
    }
}
