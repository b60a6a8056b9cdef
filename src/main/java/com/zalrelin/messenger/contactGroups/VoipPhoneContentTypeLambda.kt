/*
 * Maps a lazy-list index to the content type of the VoIP phone row at that index.
 */
package com.zalrelin.messenger.contactGroups

class VoipPhoneContentTypeLambda(
    private val contentType: (RowData) -> Any?,
    private val items: List<RowData>
) : Function1<Int, Any?> {
    override fun invoke(it: Int): Any? {
        return contentType.invoke(items[it])
    }
}
