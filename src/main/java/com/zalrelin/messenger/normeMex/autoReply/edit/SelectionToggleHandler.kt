/*
 * A Boolean callback that forwards the new checked value to onToggle, together with the card it
 * was built for.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.Card

internal class SelectionToggleHandler(
    private val onToggle: (Card, Boolean) -> Unit,
    private val card: Card,
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        onToggle(card, checked)
    }
}
