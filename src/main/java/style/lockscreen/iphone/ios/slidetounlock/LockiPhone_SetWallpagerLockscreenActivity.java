/*
 * Shows a grid of wallpapers fetched by LockScreenUtils.getWallpapers for the "wallpapers_iphone"
 * set. Tapping one opens LockiPhone_ApplyWallpaperActivity with the tapped position under request
 * code 10. When that screen returns result 10, the wallpaper whose id is stored under
 * "id_wallpaper" in the "pre_lock" preferences is applied again, and result 11 closes this screen.
 */
package style.lockscreen.iphone.ios.slidetounlock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import app.cipher.WallpaperGridAdapter;
import app.cipher.LockScreenUtils;

public class LockiPhone_SetWallpagerLockscreenActivity extends Activity {

    private GridView wallpaperGrid;
    private WallpaperGridAdapter wallpaperAdapter;
    private LockScreenUtils wallpaperManager;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_set_wallpapers);
        wallpaperManager = new LockScreenUtils();
        // This is the same "pre_lock" preferences file that SplashActivity reads, so saved values
        // are shared between the screens.
        prefs = getSharedPreferences("pre_lock",MODE_PRIVATE);
        initGrid();
    }

    private void initGrid() {
        wallpaperGrid = findViewById(R.id.gr_listWallpager);
        wallpaperAdapter = new WallpaperGridAdapter(
                this,LockScreenUtils.getWallpapers(this, "wallpapers_iphone"));
        wallpaperGrid.setAdapter(wallpaperAdapter);
        wallpaperGrid.setOnItemClickListener(new WallpaperItemClickListener());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode decides the outcome; any other result leaves the grid open and
        // unchanged.
        if(resultCode==10) {
            wallpaperManager.applyWallpaperById(this, prefs.getString("id_wallpaper",""));
        }else {
            if(resultCode==11) {
                finish();
            }
        }
    }

    /**
     * An inner, non-static class, so it can use the enclosing activity to start the apply screen
     * and receive its result.
     */
    class WallpaperItemClickListener implements android.widget.AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View v,
                int position, long id) {
            Intent i = new Intent(LockiPhone_SetWallpagerLockscreenActivity.this, LockiPhone_ApplyWallpaperActivity.class);
            i.putExtra("position",position);
            startActivityForResult(i,10);

        }

    }
}
