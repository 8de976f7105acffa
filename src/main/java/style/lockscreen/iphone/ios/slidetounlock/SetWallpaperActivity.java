/*
 * Confirms that a wallpaper was set, using a Lottie animation, then fills the screen with an ad
 * along one of two paths chosen by the isgoogle extra. Without the flag, onResume registers this
 * activity as the InterstitialAdManager callback and, depending on its cache size, calls show or
 * checkShow. onAdsLoaded renders a delivered ad into adContainer, and onAdsFail falls back to a
 * NativeAdLoader. With the flag, onResume goes straight to a NativeAdLoader, using an order read
 * from AdConfigStore. Closing is blocked until the Lottie animation ends, and a native loader
 * error sends the user to MainActivity.
 */
package style.lockscreen.iphone.ios.slidetounlock;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import lib.AdImageConfig;
import lib.AdLoadCallback;
import lib.AdLoadListener;
import lib.AdConfigStore;
import lib.AdLifecycleTracker;
import lib.InterstitialAdManager;
import lib.NativeAdLoader;

public class SetWallpaperActivity extends Activity implements AdLoadCallback {
    private LinearLayout adContainer;
    private View adViewCard;
    private TextView successText;
    private ImageView closeButton, backButton;
    private NativeAdLoader adLoader;
    private Animation animation;
    AdConfigStore configHelper;
    private LottieAnimationView animationView;
    SharedPreferences prefs;
    /**
     * Set only when the Lottie animation ends; the close and back buttons both check it.
     */
    private boolean canClose = false ;
    /**
     * Taken from the isgoogle extra. When true, onResume bypasses the interstitial manager and
     * loads native ads directly.
     */
    private boolean openedFromGoogle = false;
    private String TAG = "WTF";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_logo_above);
        prefs= getSharedPreferences("pre_lock",MODE_PRIVATE);
        configHelper=new AdConfigStore();

        animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.quickcharging_ad_anim);

        adContainer= findViewById(R.id.nativeAdContainer1);
        // getExtras() is dereferenced directly, so the activity must be started with an extras
        // bundle. The false default applies only when the bundle lacks the key.
        openedFromGoogle=getIntent().getExtras().getBoolean("isgoogle",false);
        Log.d(TAG, "isgoogle: " +openedFromGoogle);
        adViewCard=findViewById(R.id.adViewcard);
        successText = findViewById(R.id.set_sucess);

        closeButton = findViewById(R.id.btn_close);
        backButton = findViewById(R.id.btn_back);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canClose)
                    finish();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canClose)
                    finish();
            }
        });

        animationView = findViewById(R.id.animation_view);
        animationView.setSpeed(0.4f);
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                try {
                    // Closing is unlocked at the moment the animation ends, before the success
                    // label starts animating.
                    canClose = true;
                    successText.setVisibility(View.VISIBLE);
                    successText.startAnimation(animation);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }
        });
        animationView.playAnimation();
    }

    @Override
    protected void onDestroy() {
        // Forwards destruction to the shared InterstitialAdManager before the local views and
        // loader are released.
        InterstitialAdManager.getInstance(getApplicationContext()).onDestroy();

        if(animation != null) {
            animation.reset();
            animation = null;
        }

        // Destroys the loader, then detaches any rendered ad view and drops the container
        // reference.
        if (adLoader != null)
            adLoader.onDestroy();
        if(adContainer != null){
            adContainer.removeAllViews();
            adContainer.invalidate();
            adContainer = null;
        }

        if (animationView != null) {
            animationView.clearAnimation();
            animationView.clearFocus();
            animationView.invalidate();
            animationView.destroyDrawingCache();
        }
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Clears the manager's callback on pause, which onResume sets again, and asks the
            // manager to preload for the next show.
            InterstitialAdManager.getInstance(getApplicationContext()).setCallback(null);
            InterstitialAdManager.getInstance(getApplicationContext()).preload();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Each resume registers the callback again, because onPause cleared it.
            if (!openedFromGoogle) {
                InterstitialAdManager.getInstance(getApplicationContext()).setCallback(this);
                // With an empty cache show() is called, otherwise checkShow(). The activity's
                // onAdsLoaded and onAdsFail are the callback methods registered just above.
                if (InterstitialAdManager.getInstance(getApplicationContext()).getCacheSize() == 0) {
                    InterstitialAdManager.getInstance(getApplicationContext()).show();
                    Log.d(TAG, "Cache: 0");
                } else {
                    InterstitialAdManager.getInstance(getApplicationContext()).checkShow();
                    Log.d(TAG, "checkShow: 1");
                }
            } else {
                // The direct path reads its order from the ONMAIN key. A null list or one shorter
                // than two falls back to 1, 2, and the second entry is always forced to 2. For
                // example, a stored 3, 1 becomes 3, 2 and loadAds receives [3, 2].
                ArrayList<String> list=configHelper.getAdOrder(this,"ONMAIN");
                if (list == null || list.size() < 2) {
                    list = new ArrayList<>(java.util.Arrays.asList("1", "2"));
                }
                list.set(1,"2");
                if (list != null || !list.isEmpty()) {
                    // Hides the interstitial container and shows the native card before loading
                    // into it.
                    adContainer.setVisibility(View.GONE);
                    adViewCard.setVisibility(View.VISIBLE);
                    Log.d(TAG, "onResume: else");
                    // Any earlier loader is destroyed first, because every resume on this path
                    // builds a new one.
                    if (adLoader != null)
                        adLoader.onDestroy();
                    adLoader=new NativeAdLoader(adViewCard,getApplicationContext()
                            ,getString(R.string.app_name), "FB_PLACEMENT_ID_SET_WALLPAPER_RESULT", "ADMOB_UNIT_ID_SET_WALLPAPER_RESULT",
                            new AdImageConfig.ImageLoadListener() {
                                @Override
                                public void loadImage(final ImageView view, String url) {
                                    // The loader supplies each image URL and target view; Picasso
                                    // fetches the image into it.
                                    Picasso.with(SetWallpaperActivity.this.getApplicationContext()).load(url).into(view);
                                }
                            });
                    // Entries are parsed with Integer.valueOf, so a non-numeric stored value
                    // throws NumberFormatException, which the surrounding catch only prints.
                    adLoader.loadAds(new Integer[] {Integer.valueOf(list.get(0)), Integer.valueOf(list.get(1))}, new AdLoadListener() {
                        @Override
                        public void onAdLoaded(int adIndex) {

                        }

                        @Override
                        public void onAdClicked(int adIndex) {

                        }

                        @Override
                        public void onError(String error) {
                            Log.d("WTF", "onError: " + error);
                            startActivity(new Intent(SetWallpaperActivity.this,MainActivity.class));
                            SetWallpaperActivity.this.finish();
                        }

                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start is reported to AdLifecycleTracker after super.onStart; in onStop the tracker is
        // told before super.onStop.
        AdLifecycleTracker.getInstance().onStart(this);
    }

    @Override
    public void onStop() {
        AdLifecycleTracker.getInstance().onStop();
        super.onStop();
    }

    @Override
    public void onAdsLoaded(NativeAd ad) {
        Log.d(TAG, "onAdsLoaded: ");
        View adView = InterstitialAdManager.createAdView(ad, 2, getApplicationContext(), null);
        adViewCard.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    @Override
    public void onAdsFail() {
        Log.d(TAG, "onAdsFail: ");
        ArrayList<String> list=configHelper.getAdOrder(this,"INTERADS");
        if (list == null || list.size() < 2) {
            list = new ArrayList<>(java.util.Arrays.asList("1", "2"));
        }
        list.set(1,"2");
        if (list != null || !list.isEmpty()) {
            adContainer.setVisibility(View.GONE);
            adViewCard.setVisibility(View.VISIBLE);
            if (adLoader != null)
                adLoader.onDestroy();
            adLoader=new NativeAdLoader(adViewCard,getApplicationContext()
                    ,getString(R.string.app_name), "FB_PLACEMENT_ID_SET_WALLPAPER_RESULT", "ADMOB_UNIT_ID_SET_WALLPAPER_RESULT",
                    new AdImageConfig.ImageLoadListener() {
                        @Override
                        public void loadImage(final ImageView view, String url) {
                            Picasso.with(SetWallpaperActivity.this.getApplicationContext()).load(url).into(view);
                        }
                    });
            adLoader.loadAds(new Integer[] {Integer.valueOf(list.get(0)), Integer.valueOf(list.get(1))}, new AdLoadListener() {
                @Override
                public void onAdLoaded(int adIndex) {

                }

                @Override
                public void onAdClicked(int adIndex) {

                }

                @Override
                public void onError(String error) {
                    Log.d("WTF", "onError: " + error);
                    startActivity(new Intent(SetWallpaperActivity.this,MainActivity.class));
                    SetWallpaperActivity.this.finish();
                }

            });
        }
    }
}
