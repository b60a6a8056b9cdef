/*
 * FrameLayout that, while setInterceptTouch(true) is in effect, takes every touch away from its
 * children. Otherwise it intercepts as FrameLayout does. interceptTouch starts false.
 */
package com.zalrelin.messenger.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchInterceptingFrameLayout extends FrameLayout {
    public TouchInterceptingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean interceptTouch;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptTouch || super.onInterceptTouchEvent(ev);
    }

    public void setInterceptTouch(boolean intercept) {
        interceptTouch = intercept;
    }
}
