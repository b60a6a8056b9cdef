/*
 * Displays the account's phone number as body text in the primary text color, or a localized
 * placeholder when there is none.
 */
package com.zalrelin.messenger.accountManagement

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal class PhoneNumberTextContent(
    private val accountInfo: AccountInfoViewModel.AccountInfoScreenState,
) : @Composable () -> Unit {
    @Composable
    fun Content() {
        Text(
            text =
                if (accountInfo.phoneNumber.isBlank()) {
                    stringResource(id = R.string.none)
                } else {
                    accountInfo.phoneNumber
                },
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
        )
    }

    @Composable
    override operator fun invoke() {
        Content()
    }
}
