/*
 * Turns a key function that takes an index and an item into a lookup that takes only the index, by
 * fetching the item first.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class IndexedItemKey<T>(
    private val keyFunction: Function2<Int, T, Any>,
    private val items: List<T>,
) : Function1<Int, Any> {
    /**
     * An out-of-range index throws before the key function runs.
     */
    fun invokeIndexed(index: Int): Any = keyFunction.invoke(index, items[index])

    override fun invoke(p1: Int): Any = invokeIndexed(p1)
}
