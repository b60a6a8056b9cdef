/*
 * Supplies the initial selected flag for a teammate row in the hand-off sheet, comparing the
 * shared selection's id with the row entity's id, so a different instance of the same entity still
 * counts as selected.
 */
package com.zalrelin.messenger.accountManagement.teammate.deletion

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.zalrelin.messenger.accountManagement.teammate.nav.TeammateAccountDeactivationViewModel
import com.zalrelin.messenger.conversation.SimpleEntity

internal class IsSelectedStateInitializer(
    private val teammate: TeammateAccountDeactivationViewModel.TeammateData,
    private val selectedEntity: MutableState<SimpleEntity?>
) : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        val entity = selectedEntity.value
        return mutableStateOf(entity?.id == teammate.simpleEntity.id)
    }
}
