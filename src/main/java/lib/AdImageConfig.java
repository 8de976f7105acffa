package lib;

import android.widget.ImageView;

public class AdImageConfig {
    /** Loads an ad's image from its url into a view. */
    public interface ImageLoadListener {
        void loadImage(ImageView target, String url);
    }
}
