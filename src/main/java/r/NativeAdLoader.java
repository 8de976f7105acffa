/*
 * Adapts lib.NativeAdLoader to the r.AdLoadListener callbacks. onAdStart announces the first
 * network before loading begins, onAdEnd reports the network that filled, and onError passes the
 * no-fill message through. Clicks are dropped.
 */
package r;

import android.content.Context;
import android.view.View;

/** This version's name for lib.NativeAdLoader, reporting to an r.AdLoadListener. */
public class NativeAdLoader extends lib.NativeAdLoader {
    public NativeAdLoader(View adCard, Context context, String appName, String facebookPlacementId,
                          String admobUnitId, AdImageConfig.ImageLoadListener imageLoader) {
        super(adCard, context, appName, facebookPlacementId, admobUnitId, imageLoader);
    }

    public void load(Integer[] networks, final AdLoadListener listener) {
        // Needs a non-empty array, because networks[0] is read before the chain starts.
        listener.onAdStart(networks[0]);
        loadAds(networks, new lib.AdLoadListener() {
            @Override
            public void onAdLoaded(int network) {
                listener.onAdEnd(network);
            }

            @Override
            public void onAdClicked(int network) {
            }

            @Override
            public void onError(String message) {
                listener.onError(message);
            }
        });
    }
}
