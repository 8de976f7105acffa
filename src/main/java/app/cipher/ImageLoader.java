package app.cipher;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/** Loads images through Picasso: with(context).load(url or path).into(view). */
public class ImageLoader {
    private final Picasso picasso;

    protected ImageLoader(Context context) {
        picasso = Picasso.with(context);
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /** A url, a file:///android_asset/ path or a file path. */
    public RequestCreator load(String path) {
        return picasso.load(path);
    }

    public RequestCreator loadUrl(String url) {
        return picasso.load(url);
    }

    public RequestCreator loadUri(Uri uri) {
        return picasso.load(uri);
    }
}
