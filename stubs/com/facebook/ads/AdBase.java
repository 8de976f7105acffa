/* Stand-in for the Facebook Audience Network SDK (not served here): the loading of an ad that never fills. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

abstract class AdBase implements Ad {
    protected final Context context;
    protected final String placementId;
    private AdListener listener;
    private boolean destroyed;

    protected AdBase(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    protected void setListener(AdListener listener) {
        this.listener = listener;
    }

    /** No network serves this stand-in: the load always ends, on the main thread, in a no-fill error. */
    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) listener.onError(AdBase.this, AdError.NO_FILL);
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
