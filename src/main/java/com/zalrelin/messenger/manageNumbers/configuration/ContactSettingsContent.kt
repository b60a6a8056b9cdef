package com.zalrelin.messenger.manageNumbers.configuration

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.SpruceButton

/**
 * Full-width Complete button of the initial setup, inset to keep clear of system bars.
 */
internal class ContactSettingsContent(
    private val onClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The navigation bar and keyboard insets are applied, restricted to the horizontal and
        // bottom sides.
        val insets = WindowInsets.navigationBars.union(WindowInsets.ime)
            .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
        // Insets are applied before the 16/12 dp padding and 44.dp size, so they add to that
        // spacing and lift the button clear instead of squeezing it.
        val modifier = Modifier.fillMaxWidth()
            .windowInsetsPadding(insets)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .height(44.dp)

        SpruceButton(
            onClick,
            modifier,
            content = PhoneConfigurationLambdas.completeButtonLambda11,
        )
    }
}
