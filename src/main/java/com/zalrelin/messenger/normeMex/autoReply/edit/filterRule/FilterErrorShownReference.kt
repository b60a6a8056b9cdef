package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule

/**
 * Adapter that exposes the view model's errorShown as a plain function.
 */
internal class FilterErrorShownReference(private val receiver: FilterRuleViewModel) : () -> Unit {

    override fun invoke() {
        receiver.errorShown()
    }
}
