/*
 * A shared function that ignores its argument and always returns null.
 */
package com.zalrelin.messenger.keypad

object NullFunction : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
