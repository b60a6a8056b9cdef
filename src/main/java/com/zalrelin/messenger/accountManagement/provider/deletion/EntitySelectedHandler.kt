/*
 * A tap handler for teammate rows in the hand-off sheet: it stores the tapped entity as the shared
 * selection, then shows the bottom sheet.
 */
package com.zalrelin.messenger.accountManagement.provider.deletion

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.zalrelin.messenger.conversation.SimpleEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class EntitySelectedHandler(
    val scope: CoroutineScope,
    val selectedEntity: MutableState<SimpleEntity?>,
    val sheetState: ModalBottomSheetState
) : Function1<SimpleEntity, Unit> {
    override fun invoke(it: SimpleEntity) {
        selectedEntity.value = it
        // show() is a suspend function that animates the sheet, so it runs in a coroutine on the
        // given scope.
        scope.launch {
            sheetState.show()
        }
    }

}
