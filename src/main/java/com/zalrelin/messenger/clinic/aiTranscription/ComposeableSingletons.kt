/*
 * Holds fixed composable lambdas as object values. These are text labels for slots that take a
 * RowScope receiver, dialog titles and bodies styled from the theme, a back icon and a banner.
 * Each value is built once with the object and then reused by every caller. Text is read with
 * stringResource inside the lambda, so it follows the current resources each time it is composed.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon

// Composable lambdas shared by the screens in Composeables.kt
internal object ComposeableSingletons {
    /**
     * The navigation callback is empty, so tapping through this banner does nothing.
     */
    val `lambda-1`: @Composable () -> Unit = {
        NotAdminBanner(
            onNavigateToTeammates = {}
        )
    }
    /**
     * The RowScope receiver lets this label be placed directly in a slot whose content lambda is
     * declared on RowScope.
     */
    val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.ok)
        )
    }
    val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.turn_off)
        )
    }
    val `lambda-4`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.cancel)
        )
    }
    val `lambda-5`: @Composable () -> Unit = {
        NavBackIcon()
    }
    val `lambda-6`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.okay)
        )
    }
    /**
     * copy returns a new style with only the color replaced, leaving the shared titleLarge style
     * unchanged.
     */
    val `lambda-7`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.upgrade_plan_dialog_title),
            style = SpruceTextStyleProvider.textStyle.titleLarge.copy(
                color = SpruceColorProvider.colors.textPrimary
            )
        )
    }
    /**
     * Same pattern as the title, but bodyLarge is used for the dialog's main text.
     */
    val `lambda-8`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.upgrade_plan_dialog_body),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                color = SpruceColorProvider.colors.textPrimary
            )
        )
    }
    val `lambda-9`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.okay)
        )
    }
    /**
     * The title and body for the not-allowed dialog reuse the upgrade dialog's styling.
     */
    val `lambda-10`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.not_allowed_dialog_title),
            style = SpruceTextStyleProvider.textStyle.titleLarge.copy(
                color = SpruceColorProvider.colors.textPrimary
            )
        )
    }
    val `lambda-11`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.not_allowed_dialog_body),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                color = SpruceColorProvider.colors.textPrimary
            )
        )
    }
}
