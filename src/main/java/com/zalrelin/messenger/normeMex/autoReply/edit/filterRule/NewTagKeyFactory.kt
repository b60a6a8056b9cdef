package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule

/**
 * Item key factory: every element gets the same key "newTag".
 */
class NewTagKeyFactory(private val list: List<String>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // The element is read, but every item maps to the same value
        list[index]
        return "newTag"
    }
}
