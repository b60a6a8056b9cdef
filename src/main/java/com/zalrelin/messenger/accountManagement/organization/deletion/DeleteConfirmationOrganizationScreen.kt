package com.zalrelin.messenger.accountManagement.organization.deletion

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.accountManagement.DeleteConfirmationScreen
import com.zalrelin.messenger.accountManagement.organization.nav.OrganizationDeletionViewModel
import com.zalrelin.messenger.composeNavigation.ComposeNavigator

/**
 * The organization's deletion confirmation: the shared confirmation screen, dated with the time the
 * organization's deletion is scheduled for.
 */
@Composable
internal fun DeleteConfirmationOrganizationScreen(
    composeNavigator: ComposeNavigator,
    viewModel: OrganizationDeletionViewModel,
) {
    // Read once, like the account flows; null until the deletion has been scheduled.
    val scheduledFor = viewModel.screenState.value.deleteOrganization?.scheduledFor
    DeleteConfirmationScreen(composeNavigator, viewModel, scheduledFor)
}
