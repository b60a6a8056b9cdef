/*
 * Draws the save button's label as a function object that the caller invokes with the button's
 * RowScope. It only renders the text, while the click decision stays with the caller.
 */
package com.zalrelin.messenger.numberTranscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import com.zalrelin.messenger.R

// Save button label, shown at half opacity when saving is disabled
internal class SaveButtonContent(
    private val isSaveButtonEnabled: Boolean
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(textButtonScope: RowScope) {
        // The text and primary colour stay the same either way; only opacity changes, from 1 when
        // enabled to 0.5 otherwise.
        Text(
            text = stringResource(id = R.string.save),
            style = SpruceTextStyleProvider.textStyle.labelLarge.copy(color = SpruceColorProvider.colors.primary),
            modifier = Modifier.alpha(
                if (isSaveButtonEnabled) 1f else .5f
            ),
        )
    }
}
