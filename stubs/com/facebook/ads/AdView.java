/* Stand-in for the Facebook Audience Network SDK (not served here): a banner view whose loads never fill. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** No network serves this stand-in: the load ends, on the main thread, in a no-fill error. */
    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) listener.onError(AdView.this, AdError.NO_FILL);
            }
        });
    }

    @Override
    public boolean isAdLoaded() {
        return false;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
