/*
 * Wraps the view model's errorShown as a () -> Unit, so it can be passed as a plain callback.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule
import com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ViewModel as FilterRuleViewModel

internal class ErrorShownReference(private val receiver: FilterRuleViewModel) : () -> Unit {

    override fun invoke() {
        receiver.errorShown()
    }
}
