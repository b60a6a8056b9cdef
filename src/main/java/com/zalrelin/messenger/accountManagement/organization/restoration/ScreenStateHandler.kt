package com.zalrelin.messenger.accountManagement.organization.restoration

import androidx.compose.runtime.MutableState
import com.zalrelin.messenger.accountManagement.CancelDeletionViewModel
import com.zalrelin.messenger.accountManagement.ErrorDialog
import com.zalrelin.messenger.accountManagement.RestoreOrganizationScreen2
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the finished cancellation of an organization's scheduled deletion: clears the
 * in-progress flag, then opens the success screen, or the error dialog when the server refused.
 */
internal class ScreenStateHandler(
    private val composeNavigator: ComposeNavigator,
    private val name: String,
    private val inProgress: MutableState<Boolean>,
) : FlowCollector<CancelDeletionViewModel.ScreenState> {
    override suspend fun emit(value: CancelDeletionViewModel.ScreenState) {
        inProgress.value = false
        if (value.cancelScheduledDeletion?.success == true) {
            composeNavigator.navigateTo(RestoreOrganizationScreen2(name))
        } else {
            composeNavigator.navigate(ErrorDialog)
        }
    }
}
