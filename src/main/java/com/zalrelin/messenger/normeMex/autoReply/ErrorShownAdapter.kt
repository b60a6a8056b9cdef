/*
 * Exposes AutoRepliesViewModel.errorShown as a plain no-argument function value.
 */
package com.zalrelin.messenger.normeMex.autoReply

internal class ErrorShownAdapter(private val receiver: AutoRepliesViewModel) : () -> Unit {
    override fun invoke() {
        receiver.errorShown()
    }
}
