package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule

/**
 * Adapter that forwards a message to the view model's showError.
 */
internal class ShowErrorReference(private val receiver: FilterRuleViewModel) : (String) -> Unit {

    override fun invoke(message: String) {
        receiver.showError(message)
    }
}
