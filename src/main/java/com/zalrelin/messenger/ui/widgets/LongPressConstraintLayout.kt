/*
 * Constraint layout that feeds touches on itself and its children to a gesture detector so
 * onLongPressListener can fire anywhere in its area. LongPressGestureListener sets
 * longPressTriggered on a long press; while it is set, onInterceptTouchEvent returns true and
 * children lose the rest of the gesture. The flag clears on UP or CANCEL, and with no listener the
 * layout acts as a plain ConstraintLayout.
 */
package com.zalrelin.messenger.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat

class LongPressConstraintLayout : ConstraintLayout {

    private val gestureDetectorCompat: GestureDetectorCompat by lazy {
        GestureDetectorCompat(
            context,
            LongPressGestureListener(this)
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    internal var longPressTriggered: Boolean = false

    /**
     * Setting a listener makes the layout clickable so it keeps receiving a gesture in
     * onTouchEvent; clearing it turns that off.
     */
    var onLongPressListener: OnLongClickListener? = null
        set(value) {
            field = value
            isClickable = value != null
        }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        handleLongPressTouch(event)
        return super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (onLongPressListener == null) {
            return super.onInterceptTouchEvent(ev)
        }

        return handleLongPressTouch(ev)
    }

    private fun handleLongPressTouch(ev: MotionEvent): Boolean {
        if (onLongPressListener != null) {
            gestureDetectorCompat.onTouchEvent(ev)

            // Read before the reset so the UP or CANCEL ending a long press still returns true
            // from intercept, sending the child a cancel instead of an up.
            val shouldCancel = longPressTriggered
            val action = ev.action
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                longPressTriggered = false
            }
            return shouldCancel
        }
        return false
    }
}
