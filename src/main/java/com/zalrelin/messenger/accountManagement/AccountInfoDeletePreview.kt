/*
 * Draws the account info screen once, with a fixed sample state, a new navigator, the button label
 * "Delete Account" and a next action that does nothing.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.Composable

import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType

internal object AccountInfoDeletePreview : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val navigator = DefaultComposeNavigator()
        // The state constructor takes its arguments by position, so changing their order here
        // silently swaps the meaning of the sample values.
        val state =
            AccountInfoViewModel.AccountInfoScreenState(
                "jane.doe@mail.example",
                "(555) 010-4477",
                true,
                true,
                null,
                TwoFactorAuthType.DISABLED,
                false,
                true,
            )
        AccountInfoMain(
            composeNavigator = navigator,
            screenState = state,
            nextButtonText = "Delete Account",
            onNext = {},
        )
    }
}
