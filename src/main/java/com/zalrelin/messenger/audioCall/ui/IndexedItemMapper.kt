/*
 * Maps an index to mapper applied to the item there.
 */
package com.zalrelin.messenger.audioCall.ui

class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
