/*
 * Shows a confirmation screen after a wallpaper is set, then reveals a native ad. A Lottie
 * animation plays at reduced speed, and when it ends a success label animates in. At the same time
 * a native ad is requested, and when it loads, its text and images are bound into a hidden ad
 * card. Four seconds after each resume, showAdCards blurs the cover and flips from the brand card
 * to the ad card, or finishes the activity if no ad is loaded. The canClose flag gates the back
 * key and the back button and is set only by showAdCards; the skip button always closes.
 */
package style.lockscreen.iphone.ios.slidetounlock;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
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

public class SetWallpaper extends Activity implements AdListener {
    private final Handler handler = new Handler();
    /**
     * Translucent dark grey, alpha 60 of 255. It is the tint laid over the blurred cover, and also
     * the flat background when the ad has no cover image.
     */
    private static final int overlayColor = Color.argb(60, 40, 40, 40);

    private View nativeAdCard, brandCard;
    private NativeAd nativeAd;
    private TextView titleText;
    private ImageView iconImage, coverImage;
    private TextView bodyText;
    private LinearLayout adChoicesContainer;
    private ShiningButton ctaButton;
    LottieAnimationView animationView;
    private TextView successText;
    private Animation animation;
    private ImageView backButton;
    /**
     * Stays false until the delayed showAdCards runs, so the back key and the back button do
     * nothing for the first four seconds after resume.
     */
    private boolean canClose = false;

    /**
     * Load failures get no handling here. With no ad loaded, isAdLoaded stays false, so
     * showAdCards later takes the finish path.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    /**
     * Runs from the handler four seconds after onResume. It unlocks closing first, then either
     * reveals the ad, or finishes when nativeAd is missing or still loading, so a slow load ends
     * the screen instead of waiting.
     */
    private void showAdCards() {
    canClose=true;
        if (nativeAd != null && nativeAd.isAdLoaded()) {
            // Uses coverImage as both source and target, so it blurs whatever onAdLoaded already
            // put there: the downloaded cover or the overlay colour.
            BlurImageBuilder.with(getApplicationContext())
                    .radius(25)
                    .sampling(10)
                    .overlayColor(overlayColor)
                    .source(coverImage)
                    .into(coverImage);

            AnimatorSet flipOut =
                    (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_out);
            flipOut.setTarget(brandCard);

            AnimatorSet flipIn =
                    (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_in);
            flipIn.setTarget(nativeAdCard);

            // Both animators start together, so the brand card turns away while the ad card turns
            // in.
            flipOut.start();
            flipIn.start();
        }else{
            closeScreen();
        }
    }

    private void closeScreen(){
            finish();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        titleText.setText(nativeAd.getAdTitle());
        bodyText.setText(nativeAd.getAdBody());
        ctaButton.setText(nativeAd.getAdCallToAction());

        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), iconImage);

        mediaView.setNativeAd(nativeAd);

        NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();
        // An ad without a cover image gets the overlay colour as its background, so the card area
        // is not left blank.
        if (adCoverImage == null) {
            coverImage.setBackgroundColor(overlayColor);
        } else {
            NativeAd.downloadAndDisplayImage(adCoverImage, coverImage);
        }

        // Add the AdChoices icon
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView);

        // Only the media view and the call-to-action button react to clicks; the title, body and
        // icon stay passive.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(mediaView);
        clickableViews.add(ctaButton);
        // Register the native ad view and its view components with the native ad instance.
        nativeAd.registerViewForInteraction(
                nativeAdCard,
                clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * Assigned in onCreate before loading starts, which lets onAdLoaded bind the ad media to it.
     */
    private MediaView mediaView;
    @Override
    public void onBackPressed() {
        // The back key is ignored until showAdCards has set canClose.
        if(canClose)
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setwallpaper);
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.quickcharging_ad_anim);

        brandCard = findViewById(R.id.brand_card);
        nativeAdCard = findViewById(R.id.native_ad_card);
        // The ad card starts fully transparent, so only the brand card shows until showAdCards
        // runs the flip.
        nativeAdCard.setAlpha(0.0f);

        iconImage = findViewById(R.id.native_ad_icon);
        titleText = findViewById(R.id.native_ad_title);
        mediaView = findViewById(R.id.native_ad_media);
        bodyText = findViewById(R.id.native_ad_body);
        adChoicesContainer = findViewById(R.id.ad_choices_container);
        ctaButton = findViewById(R.id.native_ad_shining_cta);
        animationView = findViewById(R.id.animation_view);
        successText = findViewById(R.id.set_sucess);
        backButton = findViewById(R.id.btn_back);
        // Plays the Lottie animation at 40% of its normal speed.
        animationView.setSpeed(0.4f);

        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    successText.setVisibility(View.VISIBLE);
                    successText.startAnimation(SetWallpaper.this.animation);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(canClose)
                finish();
            }
        });
        // Create a NativeAd instance
        coverImage = findViewById(R.id.native_ad_card_background);
        // The listener is attached before loadAd so that the load result reaches this activity's
        // callbacks.
        nativeAd = new NativeAd(getApplicationContext(), "FB_PLACEMENT_ID_SET_WALLPAPER");
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
        animationView.playAnimation();
        Button skipButton = findViewById(R.id.skip_ad);
        // Unlike the back paths, skip finishes without checking canClose.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeScreen();
            }
        });
    }

    @Override
    protected void onDestroy() {

        if(animation != null) {
            animation.reset();
            animation = null;
        }
        if(nativeAd != null)
            nativeAd.destroy();
        // Removes the pending showAdCards post so it cannot run on a destroyed activity.
        handler.removeCallbacksAndMessages(null);

        if (animationView != null) {
            animationView.clearAnimation();
            animationView.clearFocus();
            animationView.invalidate();
            animationView.destroyDrawingCache();
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new post is made on every resume, so each return to the screen schedules another
        // showAdCards; earlier pending posts are not removed here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAdCards();
            }
        }, 4000);
    }
}
