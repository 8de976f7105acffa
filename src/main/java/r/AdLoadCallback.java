package r;

import com.facebook.ads.NativeAd;

/** This version's name for lib.AdLoadCallback: loadAds() runs where the interstitial failed. */
public interface AdLoadCallback {
    void loadAds();

    void onNativeAdLoaded(NativeAd nativeAd);
}
