/* Stand-in for the Facebook Audience Network SDK (not served here): an interstitial that never fills. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends AdBase {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        setListener(listener);
    }

    /** Shows only a loaded ad, which this stand-in never has. */
    public boolean show() {
        return isAdLoaded();
    }
}
