/* Stand-in for Google Mobile Ads (not served here): an interstitial whose loads never fill. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final AdView loading;

    public InterstitialAd(Context context) {
        loading = new AdView(context);
    }

    public void setAdUnitId(String adUnitId) {
        loading.setAdUnitId(adUnitId);
    }

    public void setAdListener(AdListener listener) {
        loading.setAdListener(listener);
    }

    public void loadAd(AdRequest request) {
        loading.loadAd(request);
    }

    /** Shows only a loaded ad, which this stand-in never has. */
    public void show() {
    }
}
