package helpers;

import com.facebook.ads.InterstitialAd;

/** What InterstitialAdHelper reports; each int is the network the ad came from. */
public interface InterstitialAdCallback {
    void onAdLoaded(int network);

    void onAdOpened(int network);

    void onInterstitialCreated(InterstitialAd interstitialAd);

    void onAdClosed(int network);

    void onError(String error);
}
