package common;

import android.content.Context;
import android.view.View;

import com.facebook.ads.NativeAd;

import lib.NativeAdLoader;

/** Fills an ad card (holding the views of layout adview_native_base) from a loaded native ad. */
public class NativeCardAdHolder {
    private final View card;
    private NativeAd nativeAd;

    public NativeCardAdHolder(View card, Context context) {
        this.card = card;
    }

    public void showNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        NativeAdLoader.fillAdView(card, nativeAd, null);
    }

    public void onDestroy() {
        if (nativeAd != null) nativeAd.unregisterView();
    }
}
