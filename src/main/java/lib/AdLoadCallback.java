package lib;

import com.facebook.ads.NativeAd;

/** What InterstitialAdManager reports to the screen that asked it to show an ad. */
public interface AdLoadCallback {
    void onAdsLoaded(NativeAd ad);

    void onAdsFail();
}
