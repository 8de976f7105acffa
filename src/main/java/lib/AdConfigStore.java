package lib;

import android.content.Context;

import java.util.ArrayList;

import app.cipher.LockScreenUtils;

/** Reads back the ad orders ("INTERADS", "ONSCREEN", "ONMAIN") that the remote config stored. */
public class AdConfigStore {
    public ArrayList<String> getAdOrder(Context context, String key) {
        return LockScreenUtils.loadList(context, key);
    }
}
