/*
 * Holds fixed Compose content for a mobile-phone call-settings screen and its turn-off dialog as
 * lambdas in one object, so each read returns the same lambda instance. Button labels take a
 * RowScope receiver, so they fit slots typed RowScope.() -> Unit; titles and body text take no
 * receiver. The only internal link is descriptionText, which builds the top bar with
 * mobilePhonesTitle as its title and sectionContent as its navigation icon. All text comes from
 * string resources, so it follows the device locale.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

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
import app.theme.SpruceTopAppBar as TopBar

object MobilePhoneCallSettingsSingletons {
    /**
     * turnOffButton and cancelButton use labelLarge recolored to the theme's primary color; the OK
     * labels below set no style, so Text falls back to its default style from the enclosing scope.
     */
    val turnOffButton:
        @Composable
        (RowScope.() -> Unit) =
        {
            Text(
                stringResource(R.string.turn_off),
                style =
                    SpruceTextStyleProvider.textStyle.labelLarge.copy(
                        color = SpruceColorProvider.colors.primary,
                    ),
            )
        }
    /**
     * okButtonFirst and okButtonSecond render the same label, but as separate vals they are
     * distinct lambda instances.
     */
    val okButtonFirst:
        @Composable
        (RowScope.() -> Unit) =
        {
            Text(stringResource(R.string.ok))
        }
    val okButtonSecond:
        @Composable
        (RowScope.() -> Unit) =
        {
            Text(stringResource(R.string.ok))
        }
    val cancelButton:
        @Composable
        (RowScope.() -> Unit) =
        {
            Text(
                stringResource(R.string.cancel),
                style =
                    SpruceTextStyleProvider.textStyle.labelLarge.copy(
                        color = SpruceColorProvider.colors.primary,
                    ),
            )
        }
    val availabilityTitle: @Composable
        () -> Unit =
        {
            Text(
                stringResource(R.string.turn_off_device_call_availability_title),
                style =
                    SpruceTextStyleProvider.textStyle.titleLarge.copy(
                        color = SpruceColorProvider.colors.textPrimary,
                    ),
            )
        }

    val availabilityDescription: @Composable
        () -> Unit =
        {
            Text(
                stringResource(R.string.turn_off_device_call_availability_description),
                style =
                    SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                        color = SpruceColorProvider.colors.textPrimary,
                    ),
            )
        }
    /**
     * The Column with fillMaxWidth lets the title take the full width the top bar gives it; size
     * and weight are set directly rather than taken from the theme text styles.
     */
    val mobilePhonesTitle: @Composable
        () -> Unit =
        {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = stringResource(id = R.string.mobile_phones),
                    color = SpruceColorProvider.colors.textPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    val sectionContent: (@Composable () -> Unit) =
        {
            NavBackIcon()
        }
    /**
     * Reads mobilePhonesTitle and sectionContent only when invoked, so their declaration order
     * does not matter; the plain Modifier adds no sizing or padding.
     */
    val descriptionText: @Composable
        () -> Unit =
        {
            TopBar(
                title = mobilePhonesTitle,
                modifier = Modifier,
                navigationIcon = sectionContent,
            )
        }
}
