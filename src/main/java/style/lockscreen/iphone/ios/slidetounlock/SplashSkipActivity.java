/*
 * Shows a splash screen whose circular progress bar fills over six seconds. After that a close
 * button appears and back presses are accepted, and either one opens MainActivity and finishes. On
 * each resume it either drives the shared InterstitialAdManager with itself registered as its
 * AdLoadCallback, or, when started with the "isgoogle" extra, builds its own NativeAdLoader into
 * the ad card. onPause clears that callback and releases the manager. Any load error sent to the
 * loaders jumps straight to MainActivity.
 */
package style.lockscreen.iphone.ios.slidetounlock;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import r.AdImageConfig;
import r.AdLoadCallback;
import r.AdConfigStore;
import r.AdLoadListener;
import r.InterstitialAdManager;
import r.NativeAdLoader;

public class SplashSkipActivity extends Activity implements AdLoadCallback {

    /**
     * Holds the native ad view built in onNativeAdLoaded, and is shown in place of adCard once
     * that view arrives.
     */
    private LinearLayout adContainer;

    /**
     * View that each NativeAdLoader is built on; it is visible while a loader is working and
     * hidden when onNativeAdLoaded delivers a view.
     */
    private View adCard;
    private ImageView closeButton;

    AdConfigStore adConfig;
    SharedPreferences prefs;

    /**
     * Becomes true only when the countdown reaches 100; until then onBackPressed does nothing.
     */
    private boolean skipEnabled = false;

    private ValueAnimator progressAnimator;

    private com.dinuscxj.progressbar.CircleProgressBar progressBar;
    private NativeAdLoader adLoader;
    /**
     * Chooses the onResume path: the InterstitialAdManager when false, a local NativeAdLoader when
     * true.
     */
    private boolean fromGoogle = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity_logo_above);
        adContainer = findViewById(R.id.nativeAdContainer1);
        prefs = getSharedPreferences("pre_lock", MODE_PRIVATE);
        adConfig = new AdConfigStore();

        // When the activity is started without extras, getExtras() returns null, so the
        // NullPointerException is caught here and fromGoogle stays false.
        try {
            fromGoogle = getIntent().getExtras().getBoolean("isgoogle", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        adCard = findViewById(R.id.adViewcard);
        progressBar = findViewById(R.id.skip_sec_text_pb1);
        closeButton = findViewById(R.id.btn_close);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashSkipActivity.this, MainActivity.class));
                finish();
            }
        });
        progressBar.setLineCount(5);
        try {
            startProgressAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startProgressAnimation() {
        try {
            // Over 6000 ms the value climbs from 0 to 100, about 60 ms per step on average, though
            // the default accelerate-decelerate interpolator makes it slower at both ends.
            progressAnimator = ValueAnimator.ofInt(0, 100);
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    try {
                        int progress = (Integer) valueAnimator.getAnimatedValue();
                        progressBar.setProgress(progress);
                        // A finished ValueAnimator delivers its end value, so this branch runs
                        // once when the six seconds are up.
                        if (progress == 100) {
                            // Countdown finished: swap the progress ring for the close button
                            progressBar.setVisibility(View.GONE);
                            closeButton.setVisibility(View.VISIBLE);
                            skipEnabled = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            progressAnimator.setDuration(6000);
            progressAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadAds() {

        // Without a stored list the sources default to "1" then "2". The first two entries are
        // parsed as integers below, so a list with fewer than two entries or a non-numeric entry
        // throws out of this method.
        ArrayList<String> interAdTypes = adConfig.getAdList(this, "INTERADS");
        if (interAdTypes == null) {
            interAdTypes = new ArrayList<>();
            interAdTypes.add("1");
            interAdTypes.add("2");
        }
        if (interAdTypes != null && !interAdTypes.isEmpty()) {
            // The card is shown and the container hidden until a finished native ad view replaces
            // them.
            adContainer.setVisibility(View.GONE);
            adCard.setVisibility(View.VISIBLE);

            // The previous loader is destroyed before it is replaced, so only one loader is bound
            // to adCard at a time.
            if (adLoader != null) {
                adLoader.onDestroy();
            }
            adLoader = new NativeAdLoader(adCard, getApplicationContext(),
                    getString(R.string.app_name),
                    "YOUR_FACEBOOK_PLACEMENT_ID", "YOUR_ADMOB_AD_UNIT_ID", new AdImageConfig.ImageLoadListener() {
                @Override
                public void loadImage(ImageView target, String url) {
                    Picasso.with(getApplicationContext())
                            .load(url)
                            .into(target);
                }
            });

            // The source order comes from the first two list entries; for example, the default
            // list gives {1, 2}.
            adLoader.load(new Integer[]{Integer.valueOf(interAdTypes.get(0)), Integer.valueOf(interAdTypes.get(1))}, new AdLoadListener() {
                @Override
                public void onAdStart(int source) {

                }

                @Override
                public void onAdEnd(int source) {

                }

                // A failed load does not keep the user waiting for the countdown; it moves on to
                // MainActivity at once.
                @Override
                public void onError(String message) {
                    Log.d("WTF", "onError: " + message);
                    startActivity(new Intent(SplashSkipActivity.this, MainActivity.class));
                    finish();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back presses during the countdown are swallowed and the activity
        // stays open.
        if (skipEnabled) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        InterstitialAdManager.getInstance(getApplicationContext()).onDestroy();
        if (progressBar != null) {
            try {
                progressBar.clearAnimation();
                progressBar.clearFocus();
                progressBar = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (progressAnimator != null) {
            try {
                // Listeners are removed before end() because end() jumps the animator to 100. With
                // the listener still attached, that would run the 100 branch against a progressBar
                // that is already null.
                progressAnimator.removeAllUpdateListeners();
                progressAnimator.removeAllListeners();
                progressAnimator.end();
                progressAnimator = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer.invalidate();
            adContainer = null;
        }
        if (adLoader != null) {
            adLoader.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // The callback is cleared before release so the manager holds no reference to a paused
            // activity; onResume registers it again.
            InterstitialAdManager.getInstance(getApplicationContext()).setCallback(null);
            InterstitialAdManager.getInstance(getApplicationContext()).release();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (!fromGoogle) {
                InterstitialAdManager.getInstance(getApplicationContext()).setCallback(this);

                // The first time through, when the show count is zero, the manager shows its ad;
                // on later resumes it only loads the next one.
                if (InterstitialAdManager.getInstance(getApplicationContext()).getShowCount() == 0) {
                    InterstitialAdManager.getInstance(getApplicationContext()).show();
                } else {
                    InterstitialAdManager.getInstance(getApplicationContext()).loadNext();

                }
            } else {

                ArrayList<String> interAdTypes = adConfig.getAdList(this, "INTERADS");
                if (interAdTypes == null) {
                    interAdTypes = new ArrayList<>();
                    interAdTypes.add("1");
                    interAdTypes.add("2");
                }
                // Slot two is forced to source 2 whatever the stored list says, so a stored
                // ["3","1"] is loaded as {3, 2}. A one-entry list throws here and ends up in the
                // catch below.
                interAdTypes.set(1, "2");
                if (interAdTypes != null && !interAdTypes.isEmpty()) {
                    adContainer.setVisibility(View.GONE);
                    adCard.setVisibility(View.VISIBLE);

                    if (adLoader != null) {
                        adLoader.onDestroy();
                    }
                    adLoader = new NativeAdLoader(adCard, getApplicationContext(),
                            getString(R.string.app_name),
                            "YOUR_FACEBOOK_PLACEMENT_ID", "YOUR_ADMOB_AD_UNIT_ID", new AdImageConfig.ImageLoadListener() {
                        @Override
                        public void loadImage(ImageView target, String url) {
                            Picasso.with(getApplicationContext())
                                    .load(url)
                                    .into(target);
                        }
                    });
                    adLoader.load(new Integer[]{Integer.valueOf(interAdTypes.get(0)), Integer.valueOf(interAdTypes.get(1))}, new AdLoadListener() {
                        @Override
                        public void onAdStart(int source) {

                        }

                        @Override
                        public void onAdEnd(int source) {

                        }

                        @Override
                        public void onError(String message) {
                            Log.d("WTF", "onError: " + message);
                            startActivity(new Intent(SplashSkipActivity.this, MainActivity.class));
                            finish();
                        }
                    });

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        View adView = InterstitialAdManager.createNativeAdView(nativeAd, 1, getApplicationContext(), null);
        adCard.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);

        // The container is cleared before adding, so a second delivered ad replaces the first
        // rather than stacking beside it.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

}
