/*
 * Maps an index to function's result for that index and the list element there.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule

class TagItemContentFactory(
    private val function: (Int, String) -> Any,
    private val list: List<String>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return function(index, list[index])
    }
}
