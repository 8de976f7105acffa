/*
 * Plays a Lottie splash animation while a native ad loads, using the placement id saved under
 * "AD_1" in the "pre_lock" preferences, or a fixed default when none is saved. After 4500 ms
 * startCardFlip either flips the brand card away to reveal the ad card or, if no ad has loaded,
 * goes straight to MainActivity. onAdLoaded fills the ad card's title, body, icon, media,
 * background and AdChoices icon as soon as the ad arrives. The activity leaves only through
 * goToMain, reached from the skip button or a missing ad. Back is ignored.
 */
package style.lockscreen.iphone.ios.slidetounlock;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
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

public class SplashActivity extends Activity implements AdListener {
    /**
     * Created while the activity is built on the UI thread, so the delayed flip runs there.
     * goToMain and onDestroy both clear it.
     */
    private final Handler handler = new Handler();
    /**
     * A dark gray at alpha 60 of 255, about 24% opaque. It is used both as the blur overlay and as
     * the card background when the ad has no cover image.
     */
    private static final int adBackgroundColor = Color.argb(60, 40, 40, 40);
    private NativeAd nativeAd;
    private View nativeAdCard;
    private View brandCard;
    private ImageView nativeAdIcon;
    private TextView nativeAdTitle;
    private MediaView adMediaView;
    private TextView nativeAdBody;
    private LinearLayout adChoicesContainer;
    private ShiningButton shiningCta;
    private ImageView nativeAdCardBackground;
    SharedPreferences prefs;
    LottieAnimationView animationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefs = getSharedPreferences("pre_lock", Context.MODE_PRIVATE);
        brandCard = findViewById(R.id.brand_card);
        nativeAdCard = findViewById(R.id.native_ad_card);
        // The ad card starts fully transparent, so only the brand card shows until the flip-in
        // animation targets it.
        nativeAdCard.setAlpha(0);
        nativeAdIcon = findViewById(R.id.native_ad_icon);
        nativeAdTitle = findViewById(R.id.native_ad_title);
        adMediaView = findViewById(R.id.native_ad_media);
        nativeAdBody = findViewById(R.id.native_ad_body);
        adChoicesContainer = findViewById(R.id.ad_choices_container);
        shiningCta = findViewById(R.id.native_ad_shining_cta);
        animationView = findViewById(R.id.animation_view);
        String adId = prefs.getString("AD_1", "YOUR_FACEBOOK_PLACEMENT_ID");
        nativeAdCardBackground = findViewById(R.id.native_ad_card_background);
        nativeAd = new NativeAd(getApplicationContext(), adId);
        nativeAd.setAdListener(this);
        // Loading starts before the 4500 ms timer, so the ad has that long to arrive before
        // startCardFlip checks it.
        nativeAd.loadAd();
        animationView.playAnimation();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startCardFlip();
            }
        }, 4500);
        findViewById(R.id.skip_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMain();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    private void startCardFlip() {
        // An ad that failed or has not finished loading by the deadline skips the flip. onError
        // does nothing, so this check is what sends a failed load on to the main screen.
        if (nativeAd == null || !nativeAd.isAdLoaded()) {
            goToMain();
            return;
        }
        // Blurs the card background in place, reading from and writing to the same view, with the
        // same overlay color as the no-cover fallback.
        BlurImageBuilder
                .with(getApplicationContext())
                .radius(25)
                .sampling(10)
                .overlayColor(adBackgroundColor)
                .source(nativeAdCardBackground)
                .into(nativeAdCardBackground);

        AnimatorSet flipOut = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_out);
        flipOut.setTarget(brandCard);

        AnimatorSet flipIn = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_in);
        flipIn.setTarget(nativeAdCard);
        // Both animations start together, so the brand card turns away as the ad card turns in.
        // After this, only the skip button leads on to MainActivity.
        flipOut.start();
        flipIn.start();

    }
    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Removes every pending callback, so a flip still queued cannot run on a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        try {
            // The Lottie view clean-up runs inside try, so a failure here cannot stop
            // super.onDestroy from running.
            if (animationView != null) {
                animationView.clearAnimation();
                animationView.clearFocus();
                animationView.invalidate();
                animationView.destroyDrawingCache();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Left empty so back cannot leave the splash; the skip button is the way out.
     */
    @Override
    public void onBackPressed() {

    }

    // 跳转到主界面
    private void goToMain() {
        // Drop the pending card flip so the main screen is not opened a second time
        handler.removeCallbacksAndMessages(null);
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Runs when the ad has loaded and fills every view of the card, even while the card is
        // still hidden behind the brand card.
        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());
        shiningCta.setText(nativeAd.getAdCallToAction());
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
        adMediaView.setNativeAd(nativeAd);

        // Update background image
        NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();
        if (adCoverImage == null) {
            nativeAdCardBackground.setBackgroundColor(adBackgroundColor);
        } else {
            NativeAd.downloadAndDisplayImage(adCoverImage, nativeAdCardBackground);
        }

        // Add the AdChoices icon
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView);

        // Register the CTA button to listen for clicks.

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(shiningCta);
        // The whole card is registered as the ad view, but only the call-to-action button is
        // passed as clickable.
        nativeAd.registerViewForInteraction(nativeAdCard, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
