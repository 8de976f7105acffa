package lib;

import android.content.Context;

import app.cipher.ImageLoader;

/** The ad classes' name for app.cipher.ImageLoader: with(context).load(url).into(view). */
public class ImageRequestManager extends ImageLoader {
    protected ImageRequestManager(Context context) {
        super(context);
    }
}
