/*
 * Composable content for one option, meant for a Column slot. It stacks a 16dp spacer, the
 * option's heading in titleLarge, a 2dp gap, the description in titleMedium and a closing 16dp
 * spacer. Each text's colour is chosen from the option's disabled flag.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

// Heading and description of a two-factor option; both are greyed out when the option is disabled.
internal class TwoFATypeOptionContent(
    private val option: AccountUpdateViewModel.Option,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The spacers add 16 + 2 + 16 = 34dp to the height of the two text lines, so changing one
        // of them shifts every option block by the same amount.
        Spacer(Modifier.height(16.dp))
        Text(
            text = option.heading,
            modifier = Modifier,
            style =
                SpruceTextStyleProvider.textStyle.titleLarge.copy(
                    color =
                        if (option.disabled) {
                            // When disabled, the heading and the description both take the same
                            // inactive colour, so the primary and secondary contrast between them
                            // is lost in that state.
                            SpruceColorProvider.colors.inactive
                        } else {
                            SpruceColorProvider.colors.textPrimary
                        },
                ),
        )
        Spacer(Modifier.height(2.dp))

        Text(
            text = option.description,
            modifier = Modifier,
            style =
                SpruceTextStyleProvider.textStyle.titleMedium.copy(
                    color =
                        if (option.disabled) {
                            SpruceColorProvider.colors.inactive
                        } else {
                            // When enabled, the description uses the secondary text colour, which
                            // sets it apart from the heading's primary colour.
                            SpruceColorProvider.colors.textSecondary
                        },
                ),
        )
        // The trailing spacer matches the leading one, so options stacked one after another end up
        // 32dp apart.
        Spacer(Modifier.height(16.dp))
    }
}
