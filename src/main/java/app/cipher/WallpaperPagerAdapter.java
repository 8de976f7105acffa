/*
 * Pages through full-size wallpapers read from the app's assets, with one page per path in the
 * list. instantiateItem inflates a page, starts a Picasso load for its image, adds the page to the
 * container and returns the view as the page key. isViewFromObject matches that key by identity,
 * and destroyItem removes it. getItemPosition and notifyDataSetChanged only defer to PagerAdapter.
 */
package app.cipher;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

import style.lockscreen.iphone.ios.slidetounlock.R;

public class WallpaperPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> imagePaths;

    public WallpaperPagerAdapter(Context context, List<String> imagePaths) {
        this.mContext = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    /**
     * The container is cast to ViewPager, and the page view passed back as object is removed from
     * it.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((View)object);
    }

    @Override
    public int getItemPosition(Object object) {
        // The default POSITION_UNCHANGED keeps existing pages when the list changes; only the page
        // count updates.
        return super.getItemPosition(object);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is added explicitly below, so it isn't added
        // twice.
        View viewItem = LayoutInflater.from(mContext)
                .inflate(R.layout.iphone_item_show_wallpapers, container, false);

        ImageView imageView = viewItem.findViewById(R.id.img_show_wallpaper);
        Picasso.with(mContext)
                .load("file:///android_asset/" + imagePaths.get(position))
                .into(imageView);

        // The page must be in the container before it is returned, since destroyItem later removes
        // this same view.
        container.addView(viewItem);
        return viewItem;
    }
}
