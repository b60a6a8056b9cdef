/*
 * Holds reusable composable lambdas for the two-factor authentication type selection screen. The
 * private preview renders TwoFATypeSelectionMain with a fixed ScreenState that is not loading and
 * offers two sample options, plus an empty callback. The title and okay-button lambdas each
 * resolve a string resource when they compose, so their text follows the current locale.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.AccountUpdateViewModel.Option
import com.zalrelin.messenger.accountManagement.AccountUpdateViewModel.ScreenState
import com.zalrelin.messenger.accountManagement.AccountUpdateViewModel.TwoFactorAuthOption
import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import kotlinx.collections.immutable.persistentListOf

/**
 * Because these lambdas are vals of an object, each is created once, when the object is first
 * initialized, and the same instance is reused by every caller.
 */
object TwoFATypeSelectionScreenComposables {

    // Preview content with sample SMS and email options.
    private val twoFATypeSelectionPreview: @Composable () -> Unit = {
        TwoFATypeSelectionMain(
            DefaultComposeNavigator(),
            ScreenState(
                loading = false,
                twoFactorAuthOption = TwoFactorAuthOption(
                    true,
                    persistentListOf(
                        Option(
                            false,
                            true,
                            "SMS",
                            TwoFactorAuthType.SMS,
                            "Receive a code via SMS text message to secure your account.",
                            "You must add a mobile phone to your account before you can use SMS two-factor authentication.",
                            "Mobile Phone Number Required"
                        ),
                        Option(
                            true,
                            false,
                            "Email",
                            TwoFactorAuthType.EMAIL,
                            "Receive a code via email to secure your account.",
                            "",
                            ""
                        )
                    )
                )
            ),
            { }
        )
    }

    /**
     * Shows the localized two-factor authentication heading and sets no style of its own.
     */
    val twoFATitleText: @Composable () -> Unit = {
        Text(stringResource(R.string.two_factor_authentication))
    }

    /**
     * The RowScope receiver lets this lambda fill a row-scoped content slot. It copies the theme's
     * labelLarge style and overrides only the colour with primary, so the size and weight still
     * come from the theme.
     */
    val twoFAOkayButton: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.okay),
            style = SpruceTextStyleProvider.textStyle.labelLarge.copy(
                color = SpruceColorProvider.colors.primary
            )
        )
    }
}
