/*
 * BottomSheetBehavior whose touch hooks always return false without calling the superclass, so the
 * behavior never intercepts or handles a touch on the sheet. Nested-scroll callbacks are not
 * overridden and keep the superclass handling.
 */
package com.zalrelin.messenger.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class NoTouchBottomSheetBehaviour extends BottomSheetBehavior {

    public NoTouchBottomSheetBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        return false;
    }
}
