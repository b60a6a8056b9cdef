/*
 * Maps a lazy-list index to the teammate row's key by applying [key] to items[it].
 */
package com.zalrelin.messenger.contactGroups

class TeammateKeyLambda(
    private val key: (RowData) -> Any,
    private val items: List<RowData>
) : Function1<Int, Any> {
    override fun invoke(it: Int): Any {
        return key.invoke(items[it])
    }
}
