/*
 * Funnels each RecyclerView adapter notification (range change, insert, move, remove) into the
 * single abstract onChanged, so subclasses handle any change alike.
 */
package com.zalrelin.messenger.utils

import androidx.recyclerview.widget.RecyclerView

abstract class DataChangeObserver : RecyclerView.AdapterDataObserver() {

    abstract override fun onChanged()

    /**
     * Positions and counts are dropped; subclasses only learn that something changed.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        onChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        onChanged()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        onChanged()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, i: Int) {
        onChanged()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        onChanged()
    }
}
