/*
 * Composable that renders the upgrade description asking for a billing address.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.R
import androidx.compose.ui.res.stringResource
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * The copy keeps the shared body style and replaces only its color with the primary text color.
 */
internal val AddBillingAddressDescriptionLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.add_billing_address_to_upgrade_description),
        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
    )
}
