/*
 * Turns a receiver that must be an AutoReplyViewModel into an errorShown callback.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

internal class ErrorShownReference(
    private val receiver: Any?
) : () -> Unit {
    override fun invoke() {
        (receiver as AutoReplyViewModel).errorShown()
    }
}
