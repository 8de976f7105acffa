/*
 * Tries a list of ad network codes one after another. Each attempt builds an interstitial for that
 * network, loads it, and shows it as soon as it loads; a load failure starts the next index from
 * inside the failure callback, so only one request is pending at a time. All callbacks come from
 * the ad SDK listeners.
 */
package helpers;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Arrays;

/**
 * Shows an interstitial, trying the networks in the order given: 1 is Facebook, any other number
 * AdMob. The callback hears of the one that opens and closes, or gets an error once none filled.
 */
public class InterstitialAdHelper {
    public static final int FACEBOOK = 1;

    public static void showInterstitial(Activity activity, String facebookPlacementId, String admobUnitId,
                                        Integer[] networks, InterstitialAdCallback callback) {
        // Starts at index 0; networks must not be null, and an empty array reports the error at
        // once.
        show(activity, facebookPlacementId, admobUnitId, networks, 0, callback);
    }

    private static void show(final Activity activity, final String facebookPlacementId, final String admobUnitId,
                             final Integer[] networks, final int index, final InterstitialAdCallback callback) {
        // Reached once every entry has failed; for example, {1, 2} after both fail gives "No
        // interstitial from networks [1, 2]".
        if (index >= networks.length) {
            callback.onError("No interstitial from networks " + Arrays.toString(networks));
            return;
        }
        // The entry is unboxed here, so networks must not contain null.
        final int network = networks[index];
        if (network == FACEBOOK) {
            final InterstitialAd ad = new InterstitialAd(activity, facebookPlacementId);
            // The caller receives the Facebook ad object before loading starts; the AdMob branch
            // makes no such call.
            callback.onInterstitialCreated(ad);
            ad.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad a) {
                    callback.onAdOpened(network);
                }

                @Override
                public void onInterstitialDismissed(Ad a) {
                    callback.onAdClosed(network);
                }

                @Override
                public void onError(Ad a, AdError adError) {
                    // A load failure retries with index + 1, so the array order is the order of
                    // preference.
                    show(activity, facebookPlacementId, admobUnitId, networks, index + 1, callback);
                }

                @Override
                public void onAdLoaded(Ad a) {
                    // The callback hears of the load before show is called, and the ad then shows
                    // at once.
                    callback.onAdLoaded(network);
                    ad.show();
                }

                @Override
                public void onAdClicked(Ad a) {
                }

                @Override
                public void onLoggingImpression(Ad a) {
                }
            });
            ad.loadAd();
        } else {
            final com.google.android.gms.ads.InterstitialAd ad = new com.google.android.gms.ads.InterstitialAd(activity);
            ad.setAdUnitId(admobUnitId);
            ad.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Same fallback as the Facebook branch; the error code is not passed on to the
                    // callback.
                    show(activity, facebookPlacementId, admobUnitId, networks, index + 1, callback);
                }

                @Override
                public void onAdLoaded() {
                    callback.onAdLoaded(network);
                    ad.show();
                }

                @Override
                public void onAdOpened() {
                    callback.onAdOpened(network);
                }

                @Override
                public void onAdClosed() {
                    callback.onAdClosed(network);
                }
            });
            ad.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        }
    }
}
