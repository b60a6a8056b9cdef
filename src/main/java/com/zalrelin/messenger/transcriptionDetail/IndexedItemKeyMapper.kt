/*
 * Maps an index to keyOf(index, items[index]); an out-of-range index throws.
 */
package com.zalrelin.messenger.transcriptionDetail

class IndexedItemKeyMapper<T>(
    private val keyOf: (Int, T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = keyOf(index, items[index])
}
