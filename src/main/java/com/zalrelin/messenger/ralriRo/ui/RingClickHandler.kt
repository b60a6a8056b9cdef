/*
 * Decides how a delete request on one ring entry proceeds. A disabled entry, or one without entry
 * data, is deleted at once, as is an enabled one when entries holds another enabled entry.
 * Otherwise the entry is stored in parentState and dialogState is set so the user confirms first.
 */
package com.zalrelin.messenger.ralriRo.ui

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.ImmutableList

internal class RingClickHandler(
    private val entries: ImmutableList<RalriRoEntryData>,
    private val entryState: MutableState<RalriRoEntryData>,
    private val parentState: MutableState<RalriRoEntryData>,
    private val dialogState: MutableState<Boolean>
) :
    Function0<Unit> {
    override fun invoke(): Unit {
        val currentEntry = this.entryState.value.getEntryData()
        val isEnabled = currentEntry?.isEnabled
        if (isEnabled != null && isEnabled) {
            // Another enabled entry exists, so the delete can go through without confirmation
            if (entries.isNotEmpty()) {
                // Example: with A and B both enabled, deleting A finds B and deletes; with only A
                // enabled the loop finds nothing and falls through to the confirmation.
                for (element in entries) {
                    val entryData = element.getEntryData()
                    val isSelectedAndEnabled = entryData?.isEnabled
                    if (isSelectedAndEnabled != null && isSelectedAndEnabled && entryData!!.getEntryId() != this.entryState.value.getEntryData()?.getEntryId()) {
                        val result = this.entryState.value.delete()
                        return result
                    }
                }
            }

            setSelectedEntryValue(this.parentState, this.entryState.value)
            setConfirmDeleteState(this.dialogState, true)
            return Unit
        } else {
            val result = this.entryState.value.delete()
            return result
        }
    }
}
