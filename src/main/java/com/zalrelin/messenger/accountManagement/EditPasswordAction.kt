/*
 * Draws a divider and a preference row that previews the password with an edit footer. Tapping the
 * row navigates to ForgotPasswordRoute through the supplied navigator, and invoking the instance
 * renders Content.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.clinic.myPreferences.TitleBodyWithContentHolder as titleBodyWithContentHolder
import com.zalrelin.messenger.composeNavigation.ComposeNavigator

internal class EditPasswordAction(
    private val navigator: ComposeNavigator,
) : @Composable () -> Unit {
    @Composable
    fun Content() {
        Divider()
        titleBodyWithContentHolder(
            footer = stringResource(id = R.string.edit),
            content = { AccountInfoPasswordPreview() },
            onClick = { navigateToPasswordEdit(navigator) },
        )
    }

    @Composable
    override operator fun invoke() {
        Content()
    }

    private fun navigateToPasswordEdit(navigator: ComposeNavigator) {
        // Uses the navigator stored at construction and sends no arguments with the route.
        navigator.navigateTo(ForgotPasswordRoute)
    }
}
