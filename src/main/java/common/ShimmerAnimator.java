package common;

import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

/** The shimmer library's animator: attachTo(view) starts the shimmer on a text view. */
public class ShimmerAnimator extends Shimmer {
    public void attachTo(ShimmerTextView view) {
        start(view);
    }
}
