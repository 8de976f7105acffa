/*
 * Shows one intruder photo full screen. It joins SelfieCapture's photo directory with the file
 * name from the "data" extra, and Picasso loads that file into image_full.
 */
package style.lockscreen.iphone.ios.slidetounlock;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

import util.SelfieCapture;

/** One intruder photo: the one whose id (file name) is in extra "data". */
public class AppLockImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_lock_image);
        File photo = new File(SelfieCapture.directory(this), getIntent().getStringExtra("data"));
        Picasso.with(this).load(Uri.fromFile(photo)).into((ImageView) findViewById(R.id.image_full));
    }
}
