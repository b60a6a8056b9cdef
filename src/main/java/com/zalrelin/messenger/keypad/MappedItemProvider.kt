/*
 * Returns transform applied to the item at an index; an index outside items throws from the list
 * lookup.
 */
package com.zalrelin.messenger.keypad

class MappedItemProvider(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return transform(items[p1])
    }
}
