/*
 * Builds the initial selected flag for a team row, true when the currently picked entity has the
 * same id as the row's entity; the flag is wrapped in a fresh MutableState for rememberSaveable to
 * keep.
 */
package com.zalrelin.messenger.accountManagement.teammate.deletion

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.zalrelin.messenger.accountManagement.teammate.nav.TeammateAccountDeactivationViewModel
import com.zalrelin.messenger.conversation.SimpleEntity

internal class RowSelectedStateInitializer(
    private val teammate: TeammateAccountDeactivationViewModel.TeammateData,
    private val selectedEntity: MutableState<SimpleEntity?>
) : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        val entity = selectedEntity.value
        return mutableStateOf(entity?.id == teammate.simpleEntity.id)
    }
}
