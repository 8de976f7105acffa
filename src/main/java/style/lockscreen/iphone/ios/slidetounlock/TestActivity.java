/*
 * Shows the test_activity_logo_above layout and implements the native ad listener, toasting
 * "loaded" or "error" as the ad callbacks arrive. On load it fills an ad card the same way
 * SplashActivity does, then blurs the card background in place with the same overlay color.
 */
package style.lockscreen.iphone.ios.slidetounlock;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

import util.BlurImageBuilder;

import style.lockscreen.iphone.ios.slidetounlock.views.ShiningButton;

public class TestActivity extends Activity implements AdListener {
    /**
     * A dark gray at about 24% opacity, used as the fallback card background and as the blur
     * overlay.
     */
    private static final int adBackgroundColor = Color.argb(60, 40, 40, 40);
    private NativeAd nativeAd;
    private ImageView nativeAdIcon;
    private TextView nativeAdTitle;
    private MediaView adMediaView;
    private TextView nativeAdBody;
    private LinearLayout adChoicesContainer;
    private ShiningButton shiningCta;
    private ImageView nativeAdCardBackground;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_logo_above);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Back simply closes this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Shows only a fixed "error" toast; the AdError details are not used.
        Toast.makeText(TestActivity.this, "error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Toast.makeText(TestActivity.this, "loaded", Toast.LENGTH_SHORT).show();
        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());
        shiningCta.setText(nativeAd.getAdCallToAction());
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
        adMediaView.setNativeAd(nativeAd);

        // Update background image
        NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();
        // Without a cover image, the card background gets the translucent gray instead of a
        // downloaded picture.
        if (adCoverImage == null) {
            nativeAdCardBackground.setBackgroundColor(adBackgroundColor);
        } else {
            NativeAd.downloadAndDisplayImage(adCoverImage, nativeAdCardBackground);
        }

        // Add the AdChoices icon
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView);

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(shiningCta);
        // The blur reads from and writes to nativeAdCardBackground, so it works on whatever that
        // view holds when this line runs, using radius 25, sampling 10 and the shared overlay
        // color.
        BlurImageBuilder
                .with(getApplicationContext())
                .radius(25)
                .sampling(10)
                .overlayColor(adBackgroundColor)
                .source(nativeAdCardBackground)
                .into(nativeAdCardBackground);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }


}
