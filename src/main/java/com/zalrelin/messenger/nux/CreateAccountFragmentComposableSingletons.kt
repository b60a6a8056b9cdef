/*
 * Provides composable content for the create account screen: text labels read from string
 * resources, and a form rendered with a fixed sample email and terms link resource.
 */
package com.zalrelin.messenger.nux

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

/**
 * Composable lambdas of the create account screen, each created once and shared by all calls.
 */
object CreateAccountFragmentComposableSingletons {

    val emailFieldPreview: @Composable () -> Unit = {
        Text(stringResource(R.string.email))
    }

    /**
     * The RowScope receiver lets this lambda fill a row-scoped slot, such as the content of a
     * Material button.
     */
    val nextButtonPreview: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.next))
    }

    private val termsLinkPreview: @Composable () -> Unit = {
        CreateAccountForm(
            email = "preview.user@mail.example",
            termsAndConditionsLinkRes = R.string.terms_conditions_providers_url,
            changeEmail = { email, password -> },
        )
    }
}
