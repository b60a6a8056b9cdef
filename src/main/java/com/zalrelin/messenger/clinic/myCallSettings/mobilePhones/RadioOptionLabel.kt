/*
 * Draws the title and description of one caller ID option, with 16 dp above, 2 dp between and 16
 * dp below. When the option is not selected, both lines use the inactive colour.
 * CallerIdOptionsContent passes a flag that is true only when the option is both selected and
 * allowed.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp


/**
 * Implements the composable function type over ColumnScope, so the caller builds one per option
 * and runs it with invoke(this) inside a Column. The scope parameter itself is not used.
 */
internal class RadioOptionLabel(
    private val option: SoftphoneCallerIdOption,
    private val selected: Boolean,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Spacer(modifier = Modifier.height(16.dp))
        // The title uses the smaller bodySmall style, and the description below uses bodyLarge.
        Text(
            text = option.title,
            modifier = Modifier.fillMaxWidth(),
            style = SpruceTextStyleProvider.textStyle.bodySmall.copy(
                color = if (selected) SpruceColorProvider.colors.warning else SpruceColorProvider.colors.inactive
            ),
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = option.description,
            modifier = Modifier.fillMaxWidth(),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                color = if (selected) SpruceColorProvider.colors.textPrimary else SpruceColorProvider.colors.inactive
            ),
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
