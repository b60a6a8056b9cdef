/*
 * Builds a lazy list item key by passing the index and the element at that index to keySelector.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

class IndexedKeyMapper(
    private val keySelector: (Int, Any) -> Any,
    private val items: List<Any>
): Function1<Int, Any> {
    override fun invoke(index: Int) = keySelector(index, items[index])
}
