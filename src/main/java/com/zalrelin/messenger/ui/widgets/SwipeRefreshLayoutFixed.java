/*
 * Holds back setRefreshing calls until the first measure pass. Before then the latest requested
 * value is only stored, and the first onMeasure marks layout done and applies it.
 */
package com.zalrelin.messenger.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout breaks when 'setRefreshing' is called on it in OnCreate
 * Override to fix this issue
 *
 */
public class SwipeRefreshLayoutFixed extends SwipeRefreshLayout {

    private boolean layoutDone = false;
    private boolean pendingRefreshing = false;

    public SwipeRefreshLayoutFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int width, int height) {
        super.onMeasure(width, height);

        if (!layoutDone) {
            layoutDone = true;
            // layoutDone is already true here, so this call goes straight to the parent's
            // setRefreshing.
            setRefreshing(pendingRefreshing);
        }
    }

    @Override
    public void setRefreshing(boolean shouldRefresh) {
        if (layoutDone) {
            super.setRefreshing(shouldRefresh);
        } else {
            // Only the last value before the first measure is kept.
            pendingRefreshing = shouldRefresh;
        }
    }
}
