/*
 * Splash screen that plays a Lottie animation, preloads the interstitial cache when it is empty,
 * and routes the user after three seconds. On a first run, where isfirstrun in the pre_lock
 * preferences is missing or true, it goes to MainActivity. Otherwise it opens SplashSkipActivity,
 * with isgoogle false when the interstitial cache holds an ad and true when the cache is empty.
 * The back key does nothing while the splash is shown.
 */
package style.lockscreen.iphone.ios.slidetounlock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import lib.AdLifecycleTracker;
import lib.InterstitialAdManager;

public class SplashScreenActivity extends Activity {
    SharedPreferences prefs;
    /**
     * Empty on purpose: pressing back cannot leave the splash screen.
     */
    @Override
    public void onBackPressed() {
    }
    LottieAnimationView animationView;
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        prefs= getSharedPreferences("pre_lock",MODE_PRIVATE);
        animationView = findViewById(R.id.animation_view);
        animationView.playAnimation();
        // Preloads only when the cache is empty. The three-second wait gives the preload a chance
        // to fill it before NavigateTask checks the size again.
        if (InterstitialAdManager.getInstance(getApplicationContext()).getCacheSize() == 0)
            InterstitialAdManager.getInstance(getApplicationContext()).preload();
        handler.postDelayed(new SplashScreenActivity.NavigateTask(this), 3000);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending NavigateTask so it cannot start an activity after this one is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        try {
            if (animationView != null) {
                animationView.clearAnimation();
                animationView.clearFocus();
                animationView.invalidate();
                animationView.destroyDrawingCache();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * Posted from onCreate. It reads the outer activity's prefs and calls the outer startActivity
     * and finish directly.
     */
    class NavigateTask implements Runnable {

        final SplashScreenActivity activity;
        NavigateTask(SplashScreenActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // isfirstrun defaults to true, so a missing key counts as a first run; nothing in this
            // class writes it.
            if (prefs.getBoolean("isfirstrun", true))
            {
                Intent goToMainActivity = new Intent(SplashScreenActivity.this, MainActivity.class);
                startActivity(goToMainActivity);
                finish();
            }
            else{
                // The cache size decides the isgoogle extra. For example, a cache of 1 sends false
                // and a cache of 0 sends true.
                if (InterstitialAdManager.getInstance(getApplicationContext()).getCacheSize() >= 1){
                    Intent goToSkipActivity = new Intent(SplashScreenActivity.this, SplashSkipActivity.class);
                    startActivity(goToSkipActivity.putExtra("isgoogle",false));
                    finish();
                }else {
                    Intent goToSkipActivity = new Intent(SplashScreenActivity.this, SplashSkipActivity.class);
                    startActivity(goToSkipActivity.putExtra("isgoogle",true));
                    finish();
                }
            }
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
}
