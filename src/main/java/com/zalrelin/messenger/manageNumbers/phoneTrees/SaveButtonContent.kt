/*
 * Renders a full-width Save button that calls onSave. Its enabled flag is read from a MutableState
 * shared with the owner, so changing that state elsewhere recomposes the button as enabled or
 * disabled.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.theme.SpruceButton
import app.theme.SpruceColorProvider

import com.zalrelin.messenger.R

internal class SaveButtonContent(
    private val onSave: () -> Unit,
    private val enabled: MutableState<Boolean>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // only() limits the combined insets to the listed sides before they are applied as padding
        // below.
        val insets = WindowInsets.b.h(WindowInsets.d)
            .only(WindowInsetsSides.f + WindowInsetsSides.e)
        // Padding comes first in the chain, so the 16dp/12dp margins lie outside the button.
        // Because windowInsetsPadding follows heightIn, the 44dp minimum height covers the inset
        // padding as well as the label.
        SpruceButton(
            onClick = onSave,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .heightIn(min = 44.dp)
                .windowInsetsPadding(insets),
            enabled = enabled.value,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = SpruceColorProvider.colors.primary,
                contentColor = SpruceColorProvider.colors.onPrimary,
                disabledBackgroundColor = SpruceColorProvider.colors.primary
                    .copy(alpha = .3f),
                disabledContentColor = SpruceColorProvider.colors.onPrimary
                    .copy(alpha = .6f),
            ),
        ) {
            Text(text = stringResource(R.string.save))
        }
    }

}
