/*
 * Shows an option's disabled-message text in titleMedium with the primary text colour; a null
 * message becomes an empty Text through orEmpty.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * Holds the option it was built with and reads only its disabledMessageText on each call.
 */
internal class TwoFATypeSubtitleContent(
    private val option: AccountUpdateViewModel.Option,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = option.disabledMessageText.orEmpty(),
            style =
                SpruceTextStyleProvider.textStyle.titleMedium.copy(
                    color = SpruceColorProvider.colors.textPrimary,
                ),
        )
    }
}
