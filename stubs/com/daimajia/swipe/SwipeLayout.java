/*
 * Stand-in for com.daimajia.swipe.SwipeLayout (not served here): a row whose surface (its last
 * child) slides sideways to reveal the view added for that edge; a click on the surface closes it
 * again when click-to-close is on, and a click on a revealed view stays that view's click.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.EnumMap;
import java.util.Map;

public class SwipeLayout extends FrameLayout {
    public enum DragEdge { Left, Right }

    private final Map<DragEdge, View> dragViews = new EnumMap<>(DragEdge.class);
    private boolean clickToClose;
    private float downX;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    public void addDrag(DragEdge edge, View view) {
        dragViews.put(edge, view);
        view.setVisibility(INVISIBLE);
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    /** Slides the surface to reveal the view of this edge. */
    private void open(DragEdge edge) {
        View revealed = dragViews.get(edge);
        if (revealed == null) return;
        revealed.setVisibility(VISIBLE);
        surface().setTranslationX(edge == DragEdge.Left ? revealed.getWidth() : -revealed.getWidth());
    }

    private void close() {
        surface().setTranslationX(0);
        for (View view : dragViews.values()) view.setVisibility(INVISIBLE);
    }

    private boolean isOpen() {
        return surface().getTranslationX() != 0;
    }

    /** Whether x falls on the surface where its translation now puts it. */
    private boolean onSurface(float x) {
        View surface = surface();
        return x >= surface.getLeft() + surface.getTranslationX()
                && x < surface.getRight() + surface.getTranslationX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
        if (event.getActionMasked() == MotionEvent.ACTION_UP && isOpen() && clickToClose
                && onSurface(event.getX())) {
            close();
            return true;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > 20;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > 20) open(dx > 0 ? DragEdge.Left : DragEdge.Right);
        }
        return true;
    }
}
