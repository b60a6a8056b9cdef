/*
 * A no-argument callback that reports this rule's id to onSelect.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

internal class TagSelectAction(
    private val onSelect: (String) -> Unit,
    private val tag: NormeMexEditViewModel.FilterRule,
) : () -> Unit {
    override fun invoke() = onSelect(tag.id)
}
