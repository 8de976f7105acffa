package r;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.cipher.LockScreenUtils;

/** Whether the device is online, and over which kind of connection. */
public class AdNetworkUtils {
    public static boolean isConnected(Context context) {
        return LockScreenUtils.isOnline(context);
    }

    /** The ConnectivityManager type of the active network, or -1 with none. */
    public static int getConnectionType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }
}
