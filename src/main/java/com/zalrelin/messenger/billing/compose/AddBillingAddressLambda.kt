/*
 * Composable that renders the add-billing-address-to-upgrade prompt as primary-colored large body
 * text.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.R
import androidx.compose.ui.res.stringResource
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * Style is the shared large body style, copied with only its color replaced.
 */
internal val AddBillingAddressLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.add_billing_address_to_upgrade),
        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
    )
}
