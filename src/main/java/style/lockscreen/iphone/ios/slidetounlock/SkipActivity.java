/*
 * Shows a native ad and makes the user wait before leaving. onCreate starts loading an ad into the
 * ad card, plus a six-second ValueAnimator that fills a circular progress bar from 0 to 100. At
 * 100 the bar is hidden, the close button is shown and canClose is set. The close button and an
 * allowed back press both open MainActivity and finish.
 */
package style.lockscreen.iphone.ios.slidetounlock;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.squareup.picasso.Picasso;

import lib.AdImageConfig;
import lib.AdLoadListener;
import lib.NativeAdLoader;

public class SkipActivity extends Activity {
    private ImageView closeButton;
    private NativeAdLoader adLoader;
    private LinearLayout adContainer;
    private View adCard;
    private CircleProgressBar progressBar;
    private boolean canClose = false;
    private ValueAnimator countdownAnimator;

    private void startCountdown() {
        try {
            // Counts 0 to 100 over 6000 ms, roughly 60 ms per percent on average. The default
            // interpolator makes the steps uneven, slower at both ends.
            countdownAnimator = ValueAnimator.ofInt(0, 100);
            countdownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    try {
                        int percentage = (int) animator.getAnimatedValue();
                        progressBar.setProgress(percentage);

                        // The final update delivers the end value 100, so this branch runs when
                        // the countdown completes.
                        if(percentage == 100) {
                            progressBar.setVisibility(View.GONE);
                            closeButton.setVisibility(View.VISIBLE);
                            canClose = true;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            countdownAnimator.setDuration(6000);
            countdownAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key is ignored until the countdown finishes. After that it goes to MainActivity
        // instead of the previous screen.
        if(canClose){
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity_logo_above);

        adCard=findViewById(R.id.adViewcard);
        adCard.setVisibility(View.VISIBLE);
        // The loader fills the ad card, and Picasso fetches the images it asks for.
        adLoader=new NativeAdLoader(adCard,getApplicationContext()
                ,getString(R.string.app_name), "FB_PLACEMENT_ID_SKIP", "ADMOB_UNIT_ID_SKIP",
                new AdImageConfig.ImageLoadListener() {
                    @Override
                    public void loadImage(final ImageView view, String url) {
                        Picasso.with(SkipActivity.this.getApplicationContext()).load(url).into(view);
                    }
                });
        // Both entries of the load order are fixed at 2, unlike the configurable order in
        // SetWallpaperActivity.
        adLoader.loadAds(new Integer[] {2, 2}, new AdLoadListener() {
            @Override
            public void onAdLoaded(int adIndex) {

            }

            @Override
            public void onAdClicked(int adIndex) {

            }

            @Override
            public void onError(String error) {
                // Errors are only logged; the countdown keeps running and the screen stays up.
                Log.d("WTF", "onError: " + error);
            }

        });
        progressBar= findViewById(R.id.skip_sec_text_pb1);
        closeButton = findViewById(R.id.btn_close);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SkipActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        progressBar.setLineCount(5);
        try {
            startCountdown();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if(progressBar != null) {
            try {
                progressBar.clearAnimation();
                progressBar.clearFocus();
                progressBar = null;
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Listeners are removed before end(). Ending the animator would otherwise push a final
        // value-100 update into views that are being torn down.
        if(countdownAnimator != null){
            try {
                countdownAnimator.removeAllUpdateListeners();
                countdownAnimator.removeAllListeners();
                countdownAnimator.end();
                countdownAnimator = null;
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if(adContainer != null){
            adContainer.removeAllViews();
            adContainer.invalidate();
            adContainer = null;
        }
        // Releases the ad loader last, after the countdown and views are cleaned up.
        if (adLoader != null) {
            adLoader.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
