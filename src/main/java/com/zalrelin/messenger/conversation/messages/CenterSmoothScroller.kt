/*
 * Smooth-scrolls a list so the target view ends up centered in the box, and calls onStartListener
 * once scrolling begins.
 */
package com.zalrelin.messenger.conversation.messages

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class CenterSmoothScroller(
    context: Context,
    private val onStartListener: () -> Unit = {}
) : LinearSmoothScroller(context) {
    override fun onStart() {
        super.onStart()
        onStartListener()
    }

    override fun calculateDtToFit(
        viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int
    ): Int {
        // Box 0..1000 and view 1200..1400 give 500 - 1300 = -800; snapPreference is ignored.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
    }
}
