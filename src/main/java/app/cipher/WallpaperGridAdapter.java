/*
 * Shows a grid of wallpapers whose paths are relative to the app's assets folder, loading each
 * into its cell with Picasso. A newly inflated cell is wrapped in a WallpaperViewHolder and stored
 * as its tag, and recycled cells read the holder back instead of searching for views again.
 * getItem returns the path string and getItemId returns the position. The adapter keeps a
 * reference to the caller's list, so changes to it show only after the adapter is told to refresh.
 */
package app.cipher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

import java.util.List;

import style.lockscreen.iphone.ios.slidetounlock.R;
import style.lockscreen.iphone.ios.slidetounlock.libs.ProgressWheel;

public class WallpaperGridAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> wallpaperPaths;

    public WallpaperGridAdapter(Context context, List<String> wallpaperPaths) {
        this.mContext = context;
        this.wallpaperPaths = wallpaperPaths;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return wallpaperPaths.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the asset-relative path string, not a view or an image.
        return wallpaperPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WallpaperViewHolder wallpaperViewHolder = null;

        if (convertView == null) {
            // Inflating against the parent with attachToRoot false applies the XML layout params
            // and leaves attaching to the grid.
            convertView = mInflater.inflate(R.layout.iphone_item_set_wallpapers, parent, false);
            // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
            wallpaperViewHolder = WallpaperViewHolder.from((RelativeLayout)convertView);

            convertView.setTag(wallpaperViewHolder);
        } else {
            wallpaperViewHolder = (WallpaperViewHolder) convertView.getTag();
        }

        Picasso.with(mContext)
                .load("file:///android_asset/" + wallpaperPaths.get(position))
                .into(wallpaperViewHolder.imageView);

        // rootLayout is the same object as convertView, so either could be returned.
        return wallpaperViewHolder.rootLayout;
    }

    static class WallpaperViewHolder {
            public final RelativeLayout rootLayout;
            public final ImageView imageView;
            public final ProgressWheel progressWheel;

        private WallpaperViewHolder(RelativeLayout rootLayout, ImageView imageView,
                                    ProgressWheel progressWheel) {
            this.rootLayout = rootLayout;
            this.imageView = imageView;
            this.progressWheel = progressWheel;
        }

        /**
         * Finds the child views by id inside the given root.
         */
        public static WallpaperViewHolder from(RelativeLayout rootLayout) {
            ImageView imageView = rootLayout.findViewById(R.id.img_wallpaper);
            ProgressWheel progressWheel = rootLayout.findViewById(R.id.progress_wheel_wallpager);

            return new WallpaperViewHolder(rootLayout, imageView, progressWheel);
        }
    }
}
