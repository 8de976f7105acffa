/*
 * Lists the intruder photos from SelfieCapture's directory in a RecyclerView. photos() builds one
 * AppLockImageItem per file, sorted by the time parsed from the file name. Each item carries the
 * file path, the label of the app named in the file name, the formatted time, and the file name as
 * its id.
 */
package style.lockscreen.iphone.ios.slidetounlock;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.cipher.AppLockImageAdapter;
import app.cipher.AppLockImageItem;
import util.SelfieCapture;

/** The intruder photos, newest first; a tap opens one. */
public class AppLockImagesActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_lock_images);
        RecyclerView list = findViewById(R.id.list_images);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new AppLockImageAdapter(this, photos()));
    }

    private List<AppLockImageItem> photos() {
        List<AppLockImageItem> items = new ArrayList<>();
        File[] files = SelfieCapture.directory(this).listFiles();
        // listFiles() gives null when the directory is missing or can't be listed, and then the
        // screen shows an empty list.
        if (files == null) return items;
        // Reversing the ascending time comparison gives descending order: times 5, 9 and 7 sort to
        // 9, 7, 5.
        Arrays.sort(files, Collections.reverseOrder((a, b) -> Long.compare(time(a), time(b))));
        for (File file : files) {
            // The package is everything before the last underscore, so "com.example.app_42.jpg"
            // gives "com.example.app", and time() reads 42.
            String packageName = file.getName().substring(0, file.getName().lastIndexOf('_'));
            items.add(new AppLockImageItem(file.getPath(), appName(packageName),
                    DateFormat.format("yyyy-MM-dd HH:mm", time(file)).toString(), file.getName()));
        }
        return items;
    }

    /** The time in a photo's name, "package_time.jpg". */
    private static long time(File file) {
        String name = file.getName();
        // Every file must follow the package_time.jpg pattern; a name without '_', without '.', or
        // with a non-numeric time throws here.
        return Long.parseLong(name.substring(name.lastIndexOf('_') + 1, name.lastIndexOf('.')));
    }

    private String appName(String packageName) {
        try {
            PackageManager pm = getPackageManager();
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // For an app that is no longer installed, the raw package name is shown instead of a
            // label.
            return packageName;
        }
    }
}
