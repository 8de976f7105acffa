package style.lockscreen.iphone.ios.slidetounlock;

import android.app.Activity;
import android.os.Bundle;

/** The main screen the splash opens; once it has shown, later starts are no longer first runs. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSharedPreferences("pre_lock", MODE_PRIVATE).edit().putBoolean("isfirstrun", false).apply();
    }
}
