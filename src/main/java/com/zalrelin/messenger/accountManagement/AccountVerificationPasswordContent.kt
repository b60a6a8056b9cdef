package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator

@Composable
internal fun AccountVerificationPasswordContent() {
    // Uses a fresh navigator, fixed state with submit enabled and a no-op text handler, so typing
    // changes nothing here.
    AccountVerificationPasswordMainContent(
        composeNavigator = DefaultComposeNavigator(),
        screenState =
            AccountVerificationViewModel.ScreenState(
                submitEnabled = true
            ),
        onTextChanged = {},
    )
}
