/*
 * Gives each list row a stable ID: blocked-number rows hash the raw number, description rows hash
 * their text, and any other row falls back to its position.
 */
package com.zalrelin.messenger.numberBlocking

import com.zalrelin.messenger.numberBlocking.BlockedNumbersFragment.BlockedNumberItem
import com.zalrelin.messenger.numberBlocking.BlockedNumbersFragment.DescriptionItem
import com.zalrelin.messenger.ui.helper.DelegateAdapter

internal class BlockedNumbersAdapter : DelegateAdapter() {
    init {
        // RecyclerView only allows this before the adapter has observers, which is why it is set
        // in init.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        val adapterItem = getItem(position)
        var key = position
        if (adapterItem is BlockedNumberItem) {
            key = adapterItem.blockedNumber.hashCode()
        } else if (adapterItem is DescriptionItem) {
            key = adapterItem.text.hashCode()
        }
        return key.toLong()
    }
}
