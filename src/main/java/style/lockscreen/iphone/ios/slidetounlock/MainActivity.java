package style.lockscreen.iphone.ios.slidetounlock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** The main screen the splash opens, with an entry for each part of the app; once it has shown, later starts are no longer first runs. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSharedPreferences("pre_lock", MODE_PRIVATE).edit().putBoolean("isfirstrun", false).apply();
    }

    public void openPasscode(View view) {
        boolean enabled = getSharedPreferences("pre_lock", MODE_PRIVATE).getBoolean("enable_pass", false);
        startActivity(new Intent(this, enabled ? LockiPhone_ChangesPassActivity.class : LockiPhone_SetPasswordActivity.class));
    }

    public void openWallpapers(View view) {
        startActivity(new Intent(this, LockiPhone_SetWallpagerLockscreenActivity.class));
    }
}
