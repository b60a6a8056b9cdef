/*
 * Applies a toggle on one ring entry by passing p1 to enableDisable. If the entry is currently
 * enabled and entries has no other enabled entry with a different id, it instead records the entry
 * in parentState and shows the dialog.
 */
package com.zalrelin.messenger.ralriRo.ui

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.ImmutableList

internal class RingToggleHandler(
    private val entries: ImmutableList<RalriRoEntryData>,
    private val entryState: MutableState<RalriRoEntryData>,
    private val parentState: MutableState<RalriRoEntryData>,
    private val dialogState: MutableState<Boolean>
) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean): Unit {
        val currentEntry = this.entryState.value.getEntryData()
        val isEnabled = currentEntry?.isEnabled
        // The check reads the entry's current flag, not p1, so turning on a disabled entry always
        // applies immediately.
        if (isEnabled != null && isEnabled) {
            // Another enabled entry exists, so the toggle can go through without confirmation
            if (entries.isNotEmpty()) {
                for (element in this.entries) {
                    val entryData = element.getEntryData()
                    val isSelectedAndEnabled = entryData?.isEnabled
                    if (isSelectedAndEnabled != null && isSelectedAndEnabled && entryData!!.getEntryId() != this.entryState.value.getEntryData()?.getEntryId()) {
                        val result = this.entryState.value.enableDisable(p1)
                        return result
                    }
                }
            }

            // Reached when entries is empty or holds no other enabled entry.
            setSelectedEntryValue(this.parentState, this.entryState.value)
            setDialogVisibleState(this.dialogState, true)
            return Unit
        } else {
            val result = this.entryState.value.enableDisable(p1)
            return result
        }
    }
}
