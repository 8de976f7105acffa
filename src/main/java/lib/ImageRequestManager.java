package lib;

import android.content.Context;

import com.squareup.picasso.Picasso;

/** Ad images load through Picasso: with(context).load(url).into(view). */
public class ImageRequestManager {
    public static Picasso with(Context context) {
        return Picasso.with(context);
    }
}
