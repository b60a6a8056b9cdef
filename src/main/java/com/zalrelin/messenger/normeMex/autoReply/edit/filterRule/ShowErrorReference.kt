/*
 * Adapts the view model's setError to a (String) -> Unit, so it fits callbacks like
 * SaveActionTopBarContent's onError.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule
import com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ViewModel as FilterRuleViewModel

internal class ShowErrorReference(private val receiver: FilterRuleViewModel) : (String) -> Unit {

    override fun invoke(message: String) {
        receiver.setError(message)
    }
}
