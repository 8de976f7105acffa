package style.lockscreen.iphone.ios.slidetounlock.musics;

import android.content.Context;
import android.widget.MediaController;

/** The media controls of the lock screen's music panel. */
public class LockiPhone_MusicController extends MediaController {
    public LockiPhone_MusicController(Context context) {
        super(context);
    }
}
