/*
 * Composable content is stored as lambda values so callers can hand the same instances to button,
 * dialog and top bar slots. The header composes the title and back icon lambdas into the app top
 * bar, so editing either one changes the header.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees.override

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import app.theme.SpruceTopAppBar as AppTopBar

/**
 * Shared composable pieces of the phone tree override screen: button labels, titles and the top bar.
 */
object PhoneTreeOverrideSingletons {
    /**
     * The RowScope receiver lets this lambda fill a button content slot directly, like the cancel
     * and override labels.
     */
    val enableButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.enable))
    }

    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    /**
     * The theme's small headline style is copied with only its color replaced by the primary text
     * color.
     */
    val enableTemporaryOverrideLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.enable_temporary_override),
            style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary)
        )
    }

    val callFlowOverrideLambda: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth()) {
            // The title uses a fixed size and weight instead of a theme text style.
            Text(
                stringResource(R.string.call_flow_override),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * Only the back icon, passed as the top bar's navigation slot.
     */
    val contentLambda: @Composable () -> Unit = {
        NavBackIcon()
    }

    // Top bar: title column, default modifier and the navigation icon.
    val headerLambda: @Composable () -> Unit = {
        AppTopBar(callFlowOverrideLambda, Modifier, contentLambda)
    }

    val overrideButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.override))
    }
}
