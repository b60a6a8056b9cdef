/*
 * Renders the tappable row that shows an auto reply's label, taken from the screen state's data,
 * with a string resource as fallback. The class implements a composable function type, so a caller
 * builds it with a click callback and a state and then invokes it, as the name section does inside
 * its card.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.ScreenState
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

internal class AutoReplyLabelRow(
    private val onClick: () -> Unit,
    private val screenState: ScreenState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The whole box takes the click, not just the text, and stays at least 56 dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            // The title is read on every composition, so the row follows whatever state it was
            // built with.
            val title = screenState.normeMexData.title
            // Without a title, a placeholder is shown in the placeholder color.
            Text(
                text = if (!title.isNullOrEmpty()) title else stringResource(R.string.add_label),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                    color = if (!title.isNullOrEmpty()) {
                        // Both checks use isNullOrEmpty. A null title and "" both fall to the
                        // tertiary placeholder, while any non-empty title, even one of only
                        // spaces, is shown as is.
                        SpruceColorProvider.colors.textPrimary
                    } else {
                        SpruceColorProvider.colors.textTertiary
                    }
                )
            )
        }
    }
}
