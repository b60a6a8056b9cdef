package com.zalrelin.messenger.accountManagement.patient.restoration

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.accountManagement.CancelDeletionViewModel
import com.zalrelin.messenger.accountManagement.ErrorDialog
import com.zalrelin.messenger.accountManagement.RestorePatientScreen2
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf

/**
 * Once the patient's restore request has finished (a cancellation result and loading over), opens
 * the success screen, or the error dialog when the server refused; only while the screen is at
 * least started. restoreActivated stays set, so the restore runs once per screen.
 */
internal suspend fun restoreScreenStateCollector(
    lifecycle: Lifecycle,
    screenState: CancelDeletionViewModel.ScreenState,
    composeNavigator: ComposeNavigator,
    restoreActivated: MutableState<Boolean>,
) {
    flowOf(screenState)
        .filter { restoreActivated.value && it.cancelScheduledDeletion != null && !it.loading }
        .flowWithLifecycle(lifecycle)
        .collect {
            if (it.cancelScheduledDeletion?.success == true) {
                composeNavigator.navigateTo(RestorePatientScreen2)
            } else {
                composeNavigator.navigate(ErrorDialog)
            }
        }
}
