/*
 * Exposes lib.AdConfigStore's getAdOrder() as getAdList(), passing context and key straight
 * through.
 */
package r;

import android.content.Context;

import java.util.ArrayList;

/** This version's name for lib.AdConfigStore. */
public class AdConfigStore extends lib.AdConfigStore {
    public ArrayList<String> getAdList(Context context, String key) {
        return getAdOrder(context, key);
    }
}
