/*
 * A singleton that forwards to NativeAdManager's single instance under other method names:
 * getNativeAd and setNativeAd go to getAd and setAd, loadAd goes to startScan, and setAdFlags goes
 * to setFlags. The manager is fetched once, with the context of the first getInstance call;
 * contexts passed to later calls are ignored.
 */
package r;

import android.content.Context;

import com.facebook.ads.NativeAd;

import app.cipher.NativeAdManager;

/** This version's name for app.cipher.NativeAdManager: it hands every call on to the app's one manager. */
public class NativeAdHolder {
    private static NativeAdHolder instance;
    private final NativeAdManager manager;

    private NativeAdHolder(Context context) {
        manager = NativeAdManager.getInstance(context);
    }

    public static synchronized NativeAdHolder getInstance(Context context) {
        if (instance == null) instance = new NativeAdHolder(context);
        return instance;
    }

    public NativeAd getNativeAd() {
        return manager.getAd();
    }

    public void setNativeAd(NativeAd nativeAd) {
        manager.setAd(nativeAd);
    }

    public boolean isLoaded() {
        return manager.isLoaded();
    }

    public void loadAd(int type, boolean state) {
        manager.startScan(type, state);
    }

    public void setAdFlags(int flags) {
        manager.setFlags(flags);
    }
}
