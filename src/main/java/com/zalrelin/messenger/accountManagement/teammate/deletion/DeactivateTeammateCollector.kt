package com.zalrelin.messenger.accountManagement.teammate.deletion

import androidx.compose.runtime.MutableState
import com.zalrelin.messenger.accountManagement.ErrorDialog
import com.zalrelin.messenger.accountManagement.teammate.nav.TeammateAccountDeactivationViewModel.ScreenState
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes each finished removal (a result or an error): the removal is no longer in progress, and a
 * successful one shows the success dialog, while a failed or refused one opens the error dialog.
 */
internal class DeactivateTeammateCollector(
    private val composeNavigator: ComposeNavigator,
    private val deactivateTeammateInProgress: MutableState<Boolean>,
    private val showSuccessDialog: MutableState<Boolean>,
) : FlowCollector<ScreenState> {
    override suspend fun emit(value: ScreenState) {
        deactivateTeammateInProgress.value = false
        if (value.removeTeammate?.success == true) {
            showSuccessDialog.value = true
        } else {
            composeNavigator.navigate(ErrorDialog)
        }
    }
}
