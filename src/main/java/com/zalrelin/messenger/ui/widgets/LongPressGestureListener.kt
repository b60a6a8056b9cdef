/*
 * Gesture callbacks for LongPressConstraintLayout in which only a long press has an effect: it
 * fires the layout's listener and then marks the press so the layout intercepts the rest of the
 * gesture.
 */
package com.zalrelin.messenger.ui.widgets

import android.view.GestureDetector
import android.view.MotionEvent

class LongPressGestureListener(private val layout: LongPressConstraintLayout) :
    GestureDetector.OnGestureListener {
    override fun onDown(e: MotionEvent): Boolean {
        // The layout ignores the detector's return value, so this result does not decide whether
        // onLongPress fires.
        return layout.isLongClickable
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        layout.onLongPressListener?.onLongClick(layout)
        layout.longPressTriggered = true
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) = Unit
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

}
