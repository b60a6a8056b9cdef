/*
 * NestedScrollView that passes each scroll position change to every added OnScrollListener, in the
 * order they were added, after the superclass has handled it.
 */
package com.zalrelin.messenger.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;

public class ObservableNestedScrollView extends NestedScrollView {

    /**
     * Listeners can't be removed, and one added twice is called twice.
     */
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();

    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : scrollListeners) {
            // l and t are the new scroll offsets and oldl and oldt the previous ones.
            listener.onScrolled(l, t, oldl, oldt);
        }
    }

    public interface OnScrollListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }
}
