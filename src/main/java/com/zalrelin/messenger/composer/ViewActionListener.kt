/*
 * Declares callbacks, each given the View concerned, for bound, recycled, focused and hidden.
 */
package com.zalrelin.messenger.composer

import android.view.View

interface ViewActionListener {
    fun onViewBound(view: View)
    fun onViewRecycled(view: View)
    fun onViewFocused(view: View)
    fun onViewHidden(view: View)
}
