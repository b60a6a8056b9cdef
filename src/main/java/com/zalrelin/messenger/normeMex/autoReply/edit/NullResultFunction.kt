/*
 * A function that ignores its argument and always returns null.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

object NullResultFunction : (Any?) -> Nothing? {

    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
