/*
 * Fills an ad card from the first network in a list that delivers an ad. loadAds() starts a chain
 * at index 0, and each failure callback calls load() with the next index, so networks are tried
 * strictly one after another. The listener hears onAdLoaded with the network that filled, or
 * onError when the list runs out. A Facebook fill is written into the card's own views by
 * fillAdView(), while an AdMob fill replaces the card's children with the AdView itself. nativeAd
 * and adView keep the latest request of each kind so onDestroy() can destroy them.
 */
package lib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;

import style.lockscreen.iphone.ios.slidetounlock.R;

/**
 * Loads a native ad into an ad card, trying the networks in the order given: 1 is a Facebook
 * native ad, any other number an AdMob medium rectangle. The listener hears of the first that
 * fills, or gets an error once none has.
 */
public class NativeAdLoader {
    public static final int FACEBOOK = 1;

    private final View adCard;
    private final Context context;
    private final String facebookPlacementId;
    private final String admobUnitId;
    private final AdImageConfig.ImageLoadListener imageLoader;
    /**
     * Each holds the latest request of its network kind for onDestroy(); every new attempt of that
     * kind overwrites the field.
     */
    private NativeAd nativeAd;
    private AdView adView;

    public NativeAdLoader(View adCard, Context context, String appName, String facebookPlacementId,
                          String admobUnitId, AdImageConfig.ImageLoadListener imageLoader) {
        this.adCard = adCard;
        this.context = context;
        this.facebookPlacementId = facebookPlacementId;
        this.admobUnitId = admobUnitId;
        this.imageLoader = imageLoader;
    }

    /**
     * Example: with networks {1, 2}, Facebook is tried first. Its onError loads index 1 (AdMob),
     * and AdMob's failure reaches index 2, which is past the end, so the listener gets "No fill
     * from networks [1, 2]".
     */
    public void loadAds(Integer[] networks, AdLoadListener listener) {
        load(networks, 0, listener);
    }

    private void load(final Integer[] networks, final int index, final AdLoadListener listener) {
        // Past the end means every network failed, or the array was empty, which gives "No fill
        // from networks []".
        if (index >= networks.length) {
            listener.onError("No fill from networks " + Arrays.toString(networks));
            return;
        }
        // Unboxing the Integer means a null element throws NullPointerException here.
        final int network = networks[index];
        if (network == FACEBOOK) {
            nativeAd = new NativeAd(context, facebookPlacementId);
            nativeAd.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    load(networks, index + 1, listener);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The card's views are filled before the listener is told, so the listener can
                    // show the card straight away.
                    fillAdView(adCard, nativeAd, imageLoader);
                    listener.onAdLoaded(network);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    listener.onAdClicked(network);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            nativeAd.loadAd();
        } else {
            // A fresh AdView is made for each attempt, sized as the standard 300x250 medium
            // rectangle.
            adView = new AdView(context);
            adView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(admobUnitId);
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    load(networks, index + 1, listener);
                }

                @Override
                public void onAdLoaded() {
                    ((ViewGroup) adCard).removeAllViews();
                    ((ViewGroup) adCard).addView(adView);
                    // The card now holds only the AdView, so anything the card showed before is
                    // gone.
                    listener.onAdLoaded(network);
                }

                @Override
                public void onAdOpened() {
                    // AdMob's onAdOpened is reported as the click, the same as Facebook's
                    // onAdClicked.
                    listener.onAdClicked(network);
                }
            });
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /** Fills the views of layout adview_native_base, found under root, from a loaded native ad. */
    public static void fillAdView(View root, NativeAd ad, AdImageConfig.ImageLoadListener imageLoader) {
        ((TextView) root.findViewById(R.id.tv_name)).setText(ad.getAdTitle());
        ((TextView) root.findViewById(R.id.tv_body)).setText(ad.getAdBody());
        ((TextView) root.findViewById(R.id.tv_call_to_action)).setText(ad.getAdCallToAction());
        // The icon goes through the caller's image loader when there is one and the ad has an
        // icon; otherwise the SDK's own downloader fetches it.
        ImageView logo = root.findViewById(R.id.iv_logo);
        if (imageLoader != null && ad.getAdIcon() != null) {
            imageLoader.loadImage(logo, ad.getAdIcon().getUrl());
        } else {
            NativeAd.downloadAndDisplayImage(ad.getAdIcon(), logo);
        }
        ((MediaView) root.findViewById(R.id.native_ad_media)).setNativeAd(ad);
        ((ViewGroup) root.findViewById(R.id.view_ad_choice)).addView(new AdChoicesView(root.getContext(), ad, true));
        // Registering root makes taps anywhere on the filled card count as interactions with this
        // ad.
        ad.registerViewForInteraction(root);
    }

    public void onDestroy() {
        // Each request is destroyed only if a request of that kind was ever made.
        if (nativeAd != null) nativeAd.destroy();
        if (adView != null) adView.destroy();
    }
}
