/*
 * Builds the top app bar for the screen shown to users who cannot delete an organization. It takes
 * its title from a string resource and its navigation icon from the nested back-content class.
 * Both classes are composable function objects whose invoke only delegates to a render method, so
 * callers write DeleteOrgNotAdminContent(navigator)().
 */
package com.zalrelin.messenger.accountManagement.organization.deletion

import android.app.Activity
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.ui.compose.NavBackIcon as NavBackIconWithNavigator
import app.theme.SpruceTopAppBar as spruceTopAppBar

internal class DeleteOrgNotAdminContent(
    private val composeNavigator: ComposeNavigator,
) : @Composable () -> Unit {

    @Composable
    fun renderContent() {
        spruceTopAppBar(
            title = { Text(text = stringResource(R.string.delete_organization)) },
            navigationIcon = { DeleteOrgNotAdminBackContent(composeNavigator)() },
        )
    }

    @Composable
    override fun invoke() {
        renderContent()
    }

    class DeleteOrgNotAdminBackContent(
        private val composeNavigator: ComposeNavigator,
    ) : @Composable () -> Unit {

        @Composable
        fun renderBack() {
            // The context is cast with as?, so outside an Activity this is null and the back
            // lambda below does nothing.
            val activity: Activity? = LocalContext.current as? Activity

            CommonBack@ NavBackIconWithNavigator(composeNavigator, { activity?.onBackPressed() ?: Unit })
        }

        @Composable
        override fun invoke() {
            renderBack()
        }
    }
}
