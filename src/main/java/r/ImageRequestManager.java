package r;

import android.content.Context;

/** This version's name for lib.ImageRequestManager. */
public class ImageRequestManager extends lib.ImageRequestManager {
    protected ImageRequestManager(Context context) {
        super(context);
    }
}
