/*
 * Lets a lazy list ask for keys by index alone, by passing the index and the item at that index to
 * the key function.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class IndexedKeyLambda<T>(
    private val keyFunction: Function2<Int, T, Any>,
    private val items: List<T>,
) : Function1<Int, Any> {
    /**
     * If the index is out of range, the list access throws before keyFunction is called.
     */
    fun invokeIndexed(index: Int): Any = keyFunction.invoke(index, items[index])

    override fun invoke(p1: Int): Any = invokeIndexed(p1)
}
