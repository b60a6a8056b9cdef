/*
 * Renders one row of the ring list from its index. It keeps a per-row state copy of the item and
 * builds toggle and delete handlers that share that state with the parent's selected-entry and
 * dialog states. It then draws the item followed by a divider.
 */
package com.zalrelin.messenger.ralriRo.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.ImmutableList

internal class NumberItemRenderer(
    private val items: List<RalriRoEntryData>,
    private val entries: ImmutableList<RalriRoEntryData>,
    private val parentState: MutableState<RalriRoEntryData>,
    private val dialogState: MutableState<Boolean>,
    private val deleteState: MutableState<Boolean>
) :
    @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) =
        renderListItem(p1, p2)

    @Composable
    private fun renderListItem(p1: LazyItemScope, p2: Int) {
        // p2 indexes items, while entries is only passed on to the handlers for their scan of
        // other enabled entries.
        val itemData = this.items[p2]
        val enabledState = itemData.getEntryData()
            ?.isEnabled
        // Recreated whenever the enabled flag of the item changes
        val mutableState = remember(enabledState) {
            mutableStateOf(itemData)
        }
        val state =
            getSelectedEntryStateValue(mutableState)
        // Both handlers are rebuilt only when the row state or entries change. The toggle handler
        // gets dialogState and the delete handler gets deleteState, so each opens its own
        // confirmation.
        val handlerFn = remember(mutableState, this.entries) {
            RingToggleHandler(
                this.entries,
                mutableState,
                this.parentState,
                this.dialogState
            )
        }
        val clickFn = remember(mutableState, this.entries) {
            RingClickHandler(
                this.entries,
                mutableState,
                this.parentState,
                this.deleteState
            )
        }
        RalriRoItem(
            entryData = state,
            onToggle = handlerFn,
            onConfirmDelete = clickFn
        )
        Divider()
    }
}
