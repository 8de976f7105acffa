/*
 * A process-wide singleton is created lazily under a lock. setAd replaces the held ad and clears
 * loaded, and the listener it attaches sets loaded to true only when the ad that finished loading
 * is still the one held.
 */
package app.cipher;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

/**
 * Keeps the one native ad of the cleaner step: the ad, whether it has loaded (its listener says
 * so), and the scan size and flags it was handed.
 */
public class NativeAdManager {
    private static NativeAdManager instance;

    private NativeAd ad;
    private boolean loaded;
    private int scanSize;
    private boolean scanState;
    private int flags;

    public static synchronized NativeAdManager getInstance(Context context) {
        if (instance == null) instance = new NativeAdManager();
        return instance;
    }

    public NativeAd getAd() {
        return ad;
    }

    public void setAd(final NativeAd ad) {
        this.ad = ad;
        // Cleared so that isLoaded stays false until this new ad reports onAdLoaded.
        loaded = false;
        ad.setAdListener(new AdListener() {
            @Override
            public void onError(Ad a, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad a) {
                // Comparing with the current field means a late load event from an ad already
                // replaced by a later setAd cannot mark the newer one as loaded.
                loaded = NativeAdManager.this.ad == ad;
            }

            @Override
            public void onAdClicked(Ad a) {
            }

            @Override
            public void onLoggingImpression(Ad a) {
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void startScan(int size, boolean state) {
        scanSize = size;
        scanState = state;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
