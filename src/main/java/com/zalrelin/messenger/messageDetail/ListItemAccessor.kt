package com.zalrelin.messenger.messageDetail

// Content type lookup for lazy list items; every item shares the null content type
class ListItemAccessor(private val items: List<*>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // Indexing still throws IndexOutOfBoundsException for a bad index, even though null is
        // returned.
        items[index]
        return null
    }
}
