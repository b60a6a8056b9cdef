/*
 * Wraps the view model's errorShown as a no-argument callback that calls it on every invocation.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.channelPicker

internal class ErrorShownReference(
    private val receiver: ChannelPickerViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.errorShown()
    }
}
