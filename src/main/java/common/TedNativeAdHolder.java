package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;

import lib.NativeAdLoader;
import style.lockscreen.iphone.ios.slidetounlock.R;

/**
 * Holds a native ad view (layout adview_native_base) for a container: it loads an ad into it,
 * trying the networks in order, or fills it from an ad already loaded, and shows it there.
 */
public class TedNativeAdHolder {
    private final ViewGroup container;
    private final View adView;
    private final NativeAdLoader loader;

    public TedNativeAdHolder(ViewGroup container, Context context) {
        this(container, context, null, null, null, null, 0);
    }

    public TedNativeAdHolder(ViewGroup container, Context context, String appName, String facebookPlacementId,
                             String admobUnitId, int type) {
        this(container, context, appName, facebookPlacementId, admobUnitId, null, type);
    }

    public TedNativeAdHolder(ViewGroup container, Context context, String appName, String facebookPlacementId,
                             String admobUnitId, AdHelper.ImageCallback imageCallback, int type) {
        this.container = container;
        adView = LayoutInflater.from(context).inflate(R.layout.adview_native_base, container, false);
        loader = new NativeAdLoader(adView, context, appName, facebookPlacementId, admobUnitId, imageCallback);
    }

    /** Loads into the ad view, network by network; one that fills is put into the container. */
    public void loadAds(Integer[] networks, final TedAdListener listener) {
        loader.loadAds(networks, new TedAdListener() {
            @Override
            public void onAdLoaded(int network) {
                show();
                listener.onAdLoaded(network);
            }

            @Override
            public void onAdClicked(int network) {
                listener.onAdClicked(network);
            }

            @Override
            public void onError(String message) {
                listener.onError(message);
            }
        });
    }

    public void show() {
        if (adView.getParent() == container) return;
        container.removeAllViews();
        container.addView(adView);
    }

    /** Fills the ad view from an ad already loaded, its media sized to the ad's width and height, and shows it. */
    public void showNativeAd(NativeAd nativeAd, int width, int height) {
        NativeAdLoader.fillAdView(adView, nativeAd, null);
        View media = adView.findViewById(R.id.native_ad_media);
        int mediaWidth = container.getContext().getResources().getDisplayMetrics().widthPixels;
        if (width > 0) media.setLayoutParams(new LinearLayout.LayoutParams(mediaWidth, mediaWidth * height / width));
        show();
    }

    public void onDestroy() {
        loader.onDestroy();
        container.removeView(adView);
    }
}
