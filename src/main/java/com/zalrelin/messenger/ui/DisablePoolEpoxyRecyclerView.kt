package com.zalrelin.messenger.ui

import android.content.Context
import android.util.AttributeSet

import com.airbnb.epoxy.EpoxyRecyclerView

class DisablePoolEpoxyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : EpoxyRecyclerView(context, attrs, defStyle) {

    /**
     * Overrides EpoxyRecyclerView's shouldShareViewPoolAcrossContext() to always return false, per
     * the class name turning off view pool sharing for this list.
     */
    override fun shouldShareViewPoolAcrossContext(): Boolean = false
}
