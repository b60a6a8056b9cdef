/*
 * Provides reusable composable slot values for the tablet call settings UI: button labels, the
 * text of a turn-off confirmation, and a top bar. The button labels take a RowScope receiver so
 * they can be passed directly into button content slots, while the title and description slots
 * take none. toggleLambda is built from tabletsTitleLambda and progressLambda, so changes to
 * either show up in the top bar.
 */
package com.zalrelin.messenger.clinic.myCallSettings.tablets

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
import com.zalrelin.messenger.ui.compose.NavBackIcon as NavigationIcon
import app.theme.SpruceTopAppBar as AppTopBar

// Shared composable content slots for the tablet call settings screen.
object TabletCallSettingsLambdas {

    /**
     * Uses the default Text style, unlike the cancel and turn-off labels, which use labelLarge
     * tinted with the primary color.
     */
    val okButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok))
    }

    val turnOffButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.turn_off),
            style = SpruceTextStyleProvider.textStyle.labelLarge.copy(color = SpruceColorProvider.colors.primary)
        )
    }

    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.cancel),
            style = SpruceTextStyleProvider.textStyle.labelLarge.copy(color = SpruceColorProvider.colors.primary)
        )
    }

    /**
     * The title and description for turning off the device's call availability both use
     * textPrimary, with titleLarge and bodyLarge setting their hierarchy.
     */
    val turnOffTitleLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.turn_off_device_call_availability_title),
            style = SpruceTextStyleProvider.textStyle.titleLarge.copy(color = SpruceColorProvider.colors.textPrimary)
        )
    }

    val turnOffDescriptionLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.turn_off_device_call_availability_description),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
        )
    }

    /**
     * Uses a fixed 20.sp bold font instead of a theme text style, inside a full-width Column.
     */
    val tabletsTitleLambda: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                stringResource(R.string.tablets),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * Draws only the navigation back icon.
     */
    val progressLambda: @Composable () -> Unit = {
        NavigationIcon()
    }

    /**
     * Passes tabletsTitleLambda, an empty Modifier and progressLambda by position, so their order
     * must match AppTopBar's parameter order.
     */
    val toggleLambda: @Composable () -> Unit = {
        AppTopBar(tabletsTitleLambda, Modifier, progressLambda)
    }

}
