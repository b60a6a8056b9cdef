package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator

@Composable
internal fun AccountVerificationPasswordContent() {
    // Uses a fresh navigator, the initial state and a no-op submit handler, so pressing Continue
    // changes nothing here.
    AccountVerificationPasswordMain(
        composeNavigator = DefaultComposeNavigator(),
        screenState =
            AccountVerificationViewModel.ScreenState(),
        onVerifyPassword = {},
    )
}
