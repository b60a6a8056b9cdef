/*
 * Supplies the title text and a private sample call to DeleteOrganizationScreen2Main, which takes
 * an integer count and an onDelete callback alongside the shared ScreenState.
 */
package com.zalrelin.messenger.accountManagement.organization.deletion

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.organization.nav.OrganizationDeletionViewModel
import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator

/**
 * Has the same layout as DeleteOrganizationScreen1Composables: lambda1 is private and lambda2 is
 * internal, so only the title can be used elsewhere in the module.
 */
internal object DeleteOrganizationScreen2Composables {
    /**
     * Private sample with an empty teammate list and a 30-day delete period; onDelete is a
     * no-op.
     */
    private val lambda1: @Composable () -> Unit = {
        DeleteOrganizationScreen2Main(
            composeNavigator = DefaultComposeNavigator(),
            screenState = OrganizationDeletionViewModel.ScreenState(
                loading = false,
                teammates = emptyList()
            ),
            count = 30,
            onDelete = {}
        )
    }

    internal val lambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.delete_organization)
        )
    }

}
