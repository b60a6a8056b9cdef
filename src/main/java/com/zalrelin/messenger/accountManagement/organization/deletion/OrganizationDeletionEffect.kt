package com.zalrelin.messenger.accountManagement.organization.deletion

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.accountManagement.DeleteConfirmationOrganizationScreen
import com.zalrelin.messenger.accountManagement.ErrorDialog
import com.zalrelin.messenger.accountManagement.organization.nav.OrganizationDeletionViewModel
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Waits, while the screen is at least started, for the requested organization deletion to finish,
 * then clears the request flag and opens the deletion confirmation, or the error dialog when the
 * request failed or was refused.
 */
internal class OrganizationDeletionEffect(
    private val lifecycle: Lifecycle,
    private val screenState: State<OrganizationDeletionViewModel.ScreenState>,
    private val composeNavigator: ComposeNavigator,
    private val deleteConfirmed: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val finished = snapshotFlow { screenState.value }
            .filter { !it.loading && (it.error != null || it.deleteOrganization != null) }
            .flowWithLifecycle(lifecycle)
            .first()
        deleteConfirmed.value = false
        if (finished.deleteOrganization?.success == true) {
            composeNavigator.navigateTo(DeleteConfirmationOrganizationScreen)
        } else {
            composeNavigator.navigate(ErrorDialog)
        }
    }
}
