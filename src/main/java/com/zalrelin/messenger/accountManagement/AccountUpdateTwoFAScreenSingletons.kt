/*
 * Keeps composable lambdas for the two-factor account update screen in one object, so each is
 * created once and the same instance is reused. They include a private preview of the screen in
 * its loading state and two text labels read from string resources.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator
import androidx.compose.ui.res.stringResource

@Suppress("ktlint", "Filename")
internal object AccountUpdateTwoFAScreenSingletons {
    // Renders the two-factor screen with placeholder token and message values.
    private val previewContent: @Composable () -> Unit = {
        AccountUpdateTwoFAMain(
            DefaultComposeNavigator(),
            AccountUpdateViewModel.UiState(loading = true),
            AccountUpdateTwoFA(token = "token", message = "message"),
            onSubmit = {},
        )
    }

    val verificationCodeText: @Composable () -> Unit = {
        Text(stringResource(R.string.verification_code))
    }

    /**
     * The RowScope receiver means this label can only be invoked inside a Row's content.
     */
    val didNotReceiveCodeText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.didn_t_receive_code))
    }
}
