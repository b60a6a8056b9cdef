/*
 * Key function that returns null for every item, whatever its value.
 */
package com.zalrelin.messenger.audioCall.ui

object NullKeyProvider : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
