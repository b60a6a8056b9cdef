/*
 * Provides two composable lambdas held as single shared instances. One lays out the
 * calling-preference picker in a top-aligned, vertically scrollable column with the softphone
 * route preselected. The other renders the localized capital label in the theme's primary color.
 */
package com.zalrelin.messenger.dialpad.networkPreference

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.CallRoute

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletons {
    private val `softphoneRouteLambda`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The empty onSelect handler means a tap feeds no new value back, so the selection
            // shown stays SOFTPHONE.
            MobileCallingPreference(currentSelection = CallRoute.SOFTPHONE, onSelect = {})
        }
    }

    /**
     * Padding is 6dp left and right and 4dp top and bottom. The labelMedium style is copied so
     * that only its color changes, taking the primary color of the theme in effect when this is
     * composed.
     */
    val capitalTitleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.new_capital),
            modifier = Modifier.padding(
                horizontal = 6.dp,
                vertical = 4.dp,
            ),
            style = SpruceTextStyleProvider.textStyle.labelMedium.copy(color = SpruceColorProvider.colors.primary),
        )
    }
}
