/*
 * Turns an index-and-item function into an index-only one by looking up items, so an index outside
 * items throws.
 */
package com.zalrelin.messenger.normeMex.autoReply

class IndexedItemLambda(
    private val block: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = block.invoke(index, items[index])
}
