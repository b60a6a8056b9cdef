/*
 * Wraps a list and a transform as an Int-to-value function that applies the transform to the item
 * at that index.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

class ItemAccessor(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    /**
     * The transform runs on every call and nothing is cached. An index outside the list throws
     * from items[index].
     */
    fun itemAt(index: Int): Any? {
        return transform.invoke(items[index])
    }

    override fun invoke(p1: Int): Any? {
        return itemAt(p1)
    }
}
