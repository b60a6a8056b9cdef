/*
 * Shows an option's disabled-message title in titleLarge with the primary text colour; a null
 * title becomes an empty Text through orEmpty.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * Pairs with the subtitle content, which uses the same option but reads the message text in the
 * smaller titleMedium style.
 */
internal class TwoFATypeTitleContent(
    private val option: AccountUpdateViewModel.Option,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = option.disabledMessageTitle.orEmpty(),
            style =
                SpruceTextStyleProvider.textStyle.titleLarge.copy(
                    color = SpruceColorProvider.colors.textPrimary,
                ),
        )
    }
}
