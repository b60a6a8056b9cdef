/*
 * Returns null as the content type for every index, after reading items[index].
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

class ContentTypeMapper(
    private val items: List<Any>
): Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
