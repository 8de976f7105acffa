/* Stand-in for the Facebook Audience Network SDK (not served here): a banner view whose loads never fill. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final AdSize adSize;
    private final AdBase loading;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
        loading = new AdBase(context, placementId) {
        };
    }

    public void setAdListener(AdListener listener) {
        loading.setListener(listener);
    }

    @Override
    public void loadAd() {
        loading.loadAd();
    }

    @Override
    public boolean isAdLoaded() {
        return loading.isAdLoaded();
    }

    @Override
    public void destroy() {
        loading.destroy();
    }
}
