/*
 * Builds the starting selected flag for a team row: true when the shared selection's id equals
 * this row's entity id, read once as a rememberSaveable initializer.
 */
package com.zalrelin.messenger.accountManagement.provider.deletion

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.zalrelin.messenger.accountManagement.provider.nav.ProviderAccountDeactivationViewModel
import com.zalrelin.messenger.conversation.SimpleEntity

internal class ConfirmedStateFactory(
    val teammate: ProviderAccountDeactivationViewModel.TeammateData,
    val selectedEntity: MutableState<SimpleEntity?>
) : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(selectedEntity.value?.id == teammate.entity.id)
    }
}
