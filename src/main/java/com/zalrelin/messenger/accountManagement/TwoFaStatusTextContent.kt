/*
 * Shows the current two-factor state as body text. This is the display name of the configured
 * method when two-factor is enabled, or a localized disabled label otherwise.
 */
package com.zalrelin.messenger.accountManagement

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal class TwoFaStatusTextContent(
    private val accountInfo: AccountInfoViewModel.AccountInfoScreenState,
) : @Composable () -> Unit {
    @Composable
    fun Content() {
        Text(
            text =
                if (accountInfo.twoFactorAuthEnabled) {
                    // twoFactorAuthType is read only in this enabled branch, so its value has no
                    // effect on what is shown while two-factor is off.
                    accountInfo.twoFactorAuthType.toDisplayName()
                } else {
                    stringResource(id = R.string.twofa_disabled)
                },
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
        )
    }

    @Composable
    override operator fun invoke() {
        Content()
    }
}
