package com.zalrelin.messenger.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyViewHolder

/**
 * Finds the Epoxy view holder of the row that holds a view (the row's root or any view inside
 * it), for touch and swipe handlers that get only the view.
 */
object EpoxyHolderUtils {

    /**
     * Walks up to the enclosing RecyclerView and asks it for the holder of the row containing
     * [view]; null when the view is not (or no longer) inside a RecyclerView row.
     */
    @JvmStatic
    fun findEpoxyHolder(view: View): EpoxyViewHolder? {
        var parent = view.parent
        while (parent != null && parent !is RecyclerView) {
            parent = parent.parent
        }
        val recyclerView = parent as? RecyclerView ?: return null
        return recyclerView.findContainingViewHolder(view) as? EpoxyViewHolder
    }
}
