package com.zalrelin.messenger.manageNumbers.configuration

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Q

/**
 * Full-width button that opens contact settings, inset to keep clear of system bars.
 */
internal class ContactSettingsContent(
    private val onClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Only the insets combined from b and d are applied, restricted to the sides f and e.
        val insets = WindowInsets.b.h(WindowInsets.d)
            .only(WindowInsetsSides.f + WindowInsetsSides.e)
        // Insets are applied after the 16/12 dp padding and 44.dp size, so they add to that
        // spacing.
        val modifier = Modifier.h()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .k(44.dp)
            .e(insets)

        Q(
            onClick,
            modifier,
            content = PhoneConfigurationLambdas.contactSettingsButton,
        )
    }
}
