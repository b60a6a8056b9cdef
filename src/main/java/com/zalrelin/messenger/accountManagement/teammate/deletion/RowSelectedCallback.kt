/*
 * Handles a tap on a team row in the hand-off sheet: writes the tapped entity into the shared
 * selection, then launches hide() on the scope because hiding the sheet is a suspending call.
 */
package com.zalrelin.messenger.accountManagement.teammate.deletion

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.zalrelin.messenger.conversation.SimpleEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RowSelectedCallback(
    private val coroutineScope: CoroutineScope,
    private val selectedEntity: MutableState<SimpleEntity?>,
    private val bottomSheetState: ModalBottomSheetState
) : (SimpleEntity) -> Unit {

    override fun invoke(entity: SimpleEntity) {
        selectedEntity.value = entity
        coroutineScope.launch { bottomSheetState.hide() }
    }
}
