/*
 * Gives every string row the same content type, "item".
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import kotlin.jvm.functions.Function1

class ItemContentTypeKey(
    private val items: List<String>,
) : Function1<Int, Any> {
    override fun invoke(p1: Int): Any {
        // Reading the item makes an out-of-range index throw.
        items[p1]
        return "item"
    }
}
