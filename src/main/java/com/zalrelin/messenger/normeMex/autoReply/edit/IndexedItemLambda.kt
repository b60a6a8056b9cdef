/*
 * Adapts a two-argument block into an index-only function by also passing the item at that index.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

class IndexedItemLambda(
    private val block: Function2<Int, Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return block(index, items[index])
    }
}
