/*
 * Turns the horizontal pager into a vertical one in two ways. The page transformer moves each page
 * from its side-by-side slot to a stacked slot. Touch events have x and y swapped, scaled to the
 * view's size, before the pager sees them, so a vertical drag acts as the horizontal drag the
 * pager understands.
 */
package style.lockscreen.iphone.ios.slidetounlock.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A ViewPager whose pages lie one above the other and follow vertical swipes. */
public class VerticalViewPager extends ViewPager {
    public interface PageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The edge glow would be drawn at the horizontal ends, which no longer match the visible
        // motion, so it is turned off.
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Undo the horizontal slide and slide the page vertically instead.
                page.setTranslationX(page.getWidth() * -position);
                // Position 1 is the next page: a -width x shift cancels the pager's placement to
                // the right, and a +height y shift puts the page directly below.
                page.setTranslationY(page.getHeight() * position);
            }
        });
    }

    /**
     * Wraps the simple callback in a listener adapter, so callers only need to handle scrolling.
     * Each call adds another listener.
     */
    public void addOnPageChangeListener(final PageChangeListener listener) {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
    }

    /** The event with its x and y swapped, in the view's own scale. */
    private MotionEvent swapXY(MotionEvent event) {
        float width = getWidth(), height = getHeight();
        // The event is changed in place. With a 400×800 view, a touch at (100, 400) becomes
        // (400/800×400, 100/400×800) = (200, 200).
        event.setLocation(event.getY() / height * width, event.getX() / width * height);
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        // Swapping twice restores the original coordinates, so children still get the true touch
        // when the pager does not intercept.
        swapXY(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Left swapped, because the pager is the view consuming this event.
        return super.onTouchEvent(swapXY(event));
    }
}
