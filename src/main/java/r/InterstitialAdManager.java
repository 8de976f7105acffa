/*
 * A singleton over lib.InterstitialAdManager that forwards each call and adapts the callback. The
 * lib manager's onAdsLoaded reaches onNativeAdLoaded, and onAdsFail reaches loadAds. loadNext()
 * runs preload(). Both classes are singletons, so every caller of this wrapper shares one lib
 * manager, its cache and its show count.
 */
package r;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAd;

/** This version's name for lib.InterstitialAdManager: it hands every call on to the app's one manager. */
public class InterstitialAdManager {
    private static InterstitialAdManager instance;
    private final lib.InterstitialAdManager manager;

    private InterstitialAdManager(Context context) {
        manager = lib.InterstitialAdManager.getInstance(context);
    }

    public static synchronized InterstitialAdManager getInstance(Context context) {
        if (instance == null) instance = new InterstitialAdManager(context);
        return instance;
    }

    public void setCallback(final AdLoadCallback callback) {
        // A null callback clears the lib callback instead of being wrapped, so the adapter never
        // calls into a missing callback.
        manager.setCallback(callback == null ? null : new lib.AdLoadCallback() {
            @Override
            public void onAdsLoaded(NativeAd ad) {
                callback.onNativeAdLoaded(ad);
            }

            @Override
            public void onAdsFail() {
                callback.loadAds();
            }
        });
    }

    public void release() {
        manager.release();
    }

    public int getShowCount() {
        return manager.getShowCount();
    }

    public void show() {
        manager.show();
    }

    public void loadNext() {
        manager.preload();
    }

    public void onDestroy() {
        manager.onDestroy();
    }

    public static View createNativeAdView(NativeAd ad, int type, Context context, ViewGroup parent) {
        return lib.InterstitialAdManager.createAdView(ad, type, context, parent);
    }
}
