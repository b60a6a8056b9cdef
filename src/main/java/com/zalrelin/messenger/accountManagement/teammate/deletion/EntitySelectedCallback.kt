/*
 * Handles a tap on a teammate row: stores the tapped entity in the shared selection first, so the
 * picker and Next button update, then launches the suspending sheet hide on the given scope.
 */
package com.zalrelin.messenger.accountManagement.teammate.deletion

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.zalrelin.messenger.conversation.SimpleEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EntitySelectedCallback(
    private val coroutineScope: CoroutineScope,
    private val selectedEntity: MutableState<SimpleEntity?>,
    private val bottomSheetState: ModalBottomSheetState
) : (SimpleEntity) -> Unit {

    override fun invoke(entity: SimpleEntity) {
        selectedEntity.value = entity
        coroutineScope.launch { bottomSheetState.hide() }
    }
}
