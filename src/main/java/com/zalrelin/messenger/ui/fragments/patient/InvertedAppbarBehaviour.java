/*
 * Replaces AppBarLayout's scroll-following with a toggle: the bar fully collapses or expands once
 * vertical scroll movement in one direction passes the touch slop. onStartNestedScroll accepts
 * vertical scrolls only. onNestedScroll adds up the consumed distance in scrollDelta and flips
 * expanded, and onStopNestedScroll clears the running total. Pre-scroll, fling and touch handling
 * are overridden so that the bar neither consumes scroll nor drags under a finger.
 */
package com.zalrelin.messenger.ui.fragments.patient;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Expands or collapses the app bar by the direction of nested scrolls, instead of following them.
 */
public class InvertedAppbarBehaviour extends AppBarLayout.Behavior {
    /**
     * Mirrors the state this behaviour last requested with setExpanded; it starts as true and is
     * changed only here.
     */
    private boolean expanded = true;
    /**
     * Running sum of consumed dy since the last direction change or the end of a scroll.
     */
    private int scrollDelta;
    private int lastDy;
    private int touchSlop;

    public InvertedAppbarBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Zero counts as a positive value, so a 0 dy keeps a positive run going but resets a negative
     * one.
     */
    private boolean isSameDirection(int hashA, int hashB) {
        return (hashA < 0) == (hashB < 0);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // A reversal restarts the sum: +10, +10 then -5 leaves -5, not 15.
        if (!isSameDirection(dyConsumed, lastDy)) {
            scrollDelta = 0;
        }
        lastDy = dyConsumed;
        scrollDelta += dyConsumed;

        // With a slop of 24, deltas of -10 and -10 give -20 and are ignored; a further -10 gives
        // -30 and collapses the bar. Positive sums past the slop expand it.
        if (Math.abs(scrollDelta) < touchSlop) {
            return;
        } else if (scrollDelta < 0) {
            if (expanded) {
                child.setExpanded(false);
                expanded = false;
            }
        } else if (scrollDelta > 0) {
            if (!expanded) {
                child.setExpanded(true);
                expanded = true;
            }
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // Do nothing
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        // Returning false leaves flings to the scrolling view.
        return false;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // React only to vertical nested scrolls
        return (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        // Cleared so that each gesture is measured from zero.
        scrollDelta = 0;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Consumes every touch on the bar itself, so it is never dragged directly.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return false;
    }

}
