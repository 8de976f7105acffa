/*
 * Runs an animated splash screen that ignores the back key. Tapping the background image while a
 * network connection exists puts a new Facebook native ad into the shared NativeAdHolder and, if
 * the holder reports nothing loaded, starts loading it. onStart registers the activity with the
 * AdLifecycleTracker singleton and onStop notifies the tracker, so every visible period is
 * bracketed by the pair.
 */
package style.lockscreen.iphone.ios.slidetounlock;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Random;

import r.AdLifecycleTracker;
import r.AdNetworkUtils;
import r.NativeAdHolder;
import r.InterstitialAdManager;

public class TestLottie extends Activity {
    LottieAnimationView lottieView;
    SharedPreferences prefs;
    com.facebook.ads.NativeAd nativeAd;

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_splash_screen);
        prefs = getSharedPreferences("pre_lock", MODE_PRIVATE);
        ImageView scan = findViewById(R.id.iv_start_scan_anim);
        ImageView bg_scan = findViewById(R.id.bg_animation_scan);
        // startAnimation runs the scan animation right away. setAnimation only attaches the
        // background animation, which then starts when the view next draws with its default start
        // time.
        scan.startAnimation(AnimationUtils.loadAnimation(this, R.anim.animation));
        bg_scan.setAnimation(AnimationUtils.loadAnimation(this, R.anim.bg_animation_scan));

        if (InterstitialAdManager.getInstance(getApplicationContext()).getShowCount() == 0) {

        }

        bg_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no connection the tap does nothing at all.
                if(AdNetworkUtils.isConnected(App.getAppContext())) {

                    // The connection type is kept for loadAd below.
                    int type = AdNetworkUtils.getConnectionType(App.getAppContext());

                    NativeAdHolder nativeAdHolder = NativeAdHolder.getInstance(App.getAppContext());


                    // Both branches make the same new ad. The only difference is that any ad the
                    // holder already has is destroyed first, before setNativeAd replaces it.
                    if (nativeAdHolder.getNativeAd() != null) {

                        nativeAdHolder.getNativeAd().destroy();

                        nativeAd = null;
                        nativeAd = new com.facebook.ads.NativeAd(App.getAppContext(), "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID");
                    } else {
                        nativeAd = new com.facebook.ads.NativeAd(App.getAppContext(), "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID");
                    }

                    nativeAdHolder.setNativeAd(nativeAd);



                    // A load starts only when the holder reports not loaded. Its second argument
                    // is a fresh random true or false on each tap, and the flags are set after
                    // loadAd has been called.
                    if (!nativeAdHolder.isLoaded()) {

                        Random random = new Random();
                        boolean state = random.nextBoolean();
                        nativeAdHolder.loadAd(type, state);

                        nativeAdHolder.setAdFlags(196609);
                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        try {
            if (lottieView != null) {
                lottieView.clearAnimation();
                lottieView.clearFocus();
                lottieView.invalidate();
                lottieView.destroyDrawingCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        AdLifecycleTracker adLifecycleTracker = AdLifecycleTracker.getInstance();

        // The tracker is handed this activity each time it becomes visible, and is paired with the
        // onStop call below.
        adLifecycleTracker.register(this);
    }

    @Override
    public void onStop() {
        AdLifecycleTracker adLifecycleTracker = AdLifecycleTracker.getInstance();

        // The tracker is notified before super.onStop, while the activity is still stopping.
        adLifecycleTracker.onStop();

        super.onStop();
    }


}
