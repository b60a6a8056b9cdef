/*
 * Provides the title text and a private sample rendering of DeleteOrganizationScreenMain for the
 * organization deletion flow.
 */
package com.zalrelin.messenger.accountManagement.organization.deletion

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.organization.nav.OrganizationDeletionViewModel
import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator
import com.zalrelin.messenger.conversation.SimpleEntity

internal object DeleteOrganizationScreen1Composables {
    /**
     * Builds a ScreenState with loading set to false and two teammates with distinct ids and null
     * avatars, so the main screen renders its loaded state with a populated list.
     */
    private val lambda1: @Composable () -> Unit = {
        DeleteOrganizationScreenMain(
            composeNavigator = DefaultComposeNavigator(),
            screenState = OrganizationDeletionViewModel.ScreenState(
                loading = false,
                teammates = listOf(
                    SimpleEntity(
                        id = "1",
                        name = "Jordan Lee",
                        avatar = null
                    ),
                    SimpleEntity(
                        id = "2",
                        name = "Casey Morgan",
                        avatar = null
                    )
                )
            )
        )
    }


    /**
     * The same delete_organization title text used by the other deletion screens, resolved from
     * resources during composition.
     */
    internal val lambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.delete_organization)
        )
    }

}
