package lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

import style.lockscreen.iphone.ios.slidetounlock.R;

/**
 * The app's one interstitial: preload() fills a cache that the splash screens look at, show()
 * shows a cached interstitial or, with none cached, loads a native ad instead and reports it (or
 * its failure) to the callback.
 */
public class InterstitialAdManager {
    private static InterstitialAdManager instance;

    private final Context context;
    private final List<InterstitialAd> cache = new ArrayList<>();
    private InterstitialAd loading;
    private NativeAd nativeAd;
    private AdLoadCallback callback;
    private int showCount;

    private InterstitialAdManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized InterstitialAdManager getInstance(Context context) {
        if (instance == null) instance = new InterstitialAdManager(context);
        return instance;
    }

    public int getCacheSize() {
        return cache.size();
    }

    public int getShowCount() {
        return showCount;
    }

    public void setCallback(AdLoadCallback callback) {
        this.callback = callback;
    }

    /** Loads one interstitial into the cache, unless one is loading already. */
    public void preload() {
        if (loading != null) return;
        final InterstitialAd ad = new InterstitialAd(context, "YOUR_FACEBOOK_INTERSTITIAL_ID");
        loading = ad;
        ad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad a) {
            }

            @Override
            public void onInterstitialDismissed(Ad a) {
                ad.destroy();
            }

            @Override
            public void onError(Ad a, AdError adError) {
                loading = null;
                ad.destroy();
            }

            @Override
            public void onAdLoaded(Ad a) {
                loading = null;
                cache.add(ad);
            }

            @Override
            public void onAdClicked(Ad a) {
            }

            @Override
            public void onLoggingImpression(Ad a) {
            }
        });
        ad.loadAd();
    }

    public void show() {
        if (!cache.isEmpty() && cache.remove(0).show()) {
            showCount++;
            return;
        }
        release();
        nativeAd = new NativeAd(context, "YOUR_FACEBOOK_PLACEMENT_ID");
        final NativeAd ad = nativeAd;
        ad.setAdListener(new AdListener() {
            @Override
            public void onError(Ad a, AdError adError) {
                if (callback != null) callback.onAdsFail();
            }

            @Override
            public void onAdLoaded(Ad a) {
                if (callback != null) callback.onAdsLoaded(ad);
            }

            @Override
            public void onAdClicked(Ad a) {
            }

            @Override
            public void onLoggingImpression(Ad a) {
            }
        });
        ad.loadAd();
    }

    /** Shows the cached interstitial that a screen found in the cache. */
    public void checkShow() {
        show();
    }

    /** Drops the native ad that show() is loading, so it reports to no one. */
    public void release() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    public void onDestroy() {
        release();
        callback = null;
    }

    /** A view of layout adview_native_base filled from a loaded native ad. */
    public static View createAdView(NativeAd ad, int type, Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.adview_native_base, parent, false);
        NativeAdLoader.fillAdView(view, ad, null);
        return view;
    }
}
