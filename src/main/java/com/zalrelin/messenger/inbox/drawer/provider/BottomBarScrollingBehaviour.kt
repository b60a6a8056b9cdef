/*
 * Hides and shows a bottom view on nested scrolls as HideBottomViewOnScrollBehavior does, except
 * for scrolls that start in the list picker's recycler view.
 */
package com.zalrelin.messenger.inbox.drawer.provider

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.zalrelin.messenger.R

class BottomBarScrollingBehaviour(context: Context? = null, attrs: AttributeSet? = null) : HideBottomViewOnScrollBehavior<View>(context, attrs) {
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Returning false means this behaviour gets no further events for that scroll, so the bar
        // stays where it is.
        return target.id != R.id.listPickerRecyclerView && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
    }
}
