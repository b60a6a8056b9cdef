/*
 * Maps a list index to content(index, items[index]), pairing each position with its item.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

class IndexedItemMapper(
    private val content: (Int, Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return content.invoke(index, items[index])
    }
}
