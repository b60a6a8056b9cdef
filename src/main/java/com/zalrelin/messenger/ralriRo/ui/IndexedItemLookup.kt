/*
 * Returns transform applied to the item at the given index; out-of-range indexes throw.
 */
package com.zalrelin.messenger.ralriRo.ui

class IndexedItemLookup<T, R>(private val transform: (T) -> R, private val items: List<T>) :
    Function1<Int, R> {
    override fun invoke(p1: Int): R {
        val item = items[p1]
        return transform(item)
    }
}
