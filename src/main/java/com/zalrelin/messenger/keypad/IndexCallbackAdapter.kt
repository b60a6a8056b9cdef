/*
 * Wraps an Int callback and passes each index on to it unchanged.
 */
package com.zalrelin.messenger.keypad

internal class IndexCallbackAdapter(
    private val callback: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        callback.invoke(p1)
    }
}
