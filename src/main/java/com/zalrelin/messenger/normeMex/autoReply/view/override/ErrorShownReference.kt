/*
 * Turns the view model's errorShown call into a no-argument function value.
 */
package com.zalrelin.messenger.normeMex.autoReply.view.override

internal class ErrorShownReference(private val receiver: OverrideAutoReplyViewModel) : () -> Unit {

    override fun invoke() {
        receiver.errorShown()
    }
}
