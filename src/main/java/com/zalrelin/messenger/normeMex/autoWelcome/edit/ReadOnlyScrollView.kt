/*
 * A scroll view that can be locked. While read-only it claims every touch from its children, and a
 * single tap fires an optional callback. Events go through ScrollView's own handling and then a
 * gesture detector that spots taps. The callback reference is dropped once the view leaves the
 * window.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ScrollView

class ReadOnlyScrollView : ScrollView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Callback for taps made while read-only. It is null when unset or after detach.
     */
    private var onReadOnlyTouch: (() -> Unit)? = null

    private var readOnly = false

    fun isReadOnly() = readOnly

    fun setReadOnly(readOnly: Boolean) {
        this.readOnly = readOnly
    }

    fun setOnReadOnlyTouch(onReadOnlyTouch: (() -> Unit)?) {
        this.onReadOnlyTouch = onReadOnlyTouch
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releasing the callback frees whatever it captured once the view is off screen.
        onReadOnlyTouch = null
    }

    // While read-only, children never receive touches.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Intercepting routes each event to this view's onTouchEvent instead of the children.
        if (readOnly) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Scrolling still works in read-only mode because ScrollView handles the event first.
        super.onTouchEvent(ev)
        ev?.let(gestureDetector::onTouchEvent)
        // Returning true keeps the rest of the gesture coming, so the detector sees the up event
        // of a tap. The detector's own result is ignored.
        return true
    }

    /**
     * Defined after the methods but set at construction, before any touch can arrive.
     */
    private val gestureDetector: GestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Taps in editable mode return false and fire nothing.
                if (isReadOnly()) {
                    onReadOnlyTouch?.invoke()
                    return true
                }
                return false
            }
        })
}
