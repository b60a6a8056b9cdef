/*
 * Draws a full-size ClickableBox on the theme's background within the given padding, handing it a
 * lambda that opens the fragment's search.
 */
package com.zalrelin.messenger.savedMessage

import app.theme.SpruceColorProvider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier


internal class UpdateUiContent(
    private val paddingValues: PaddingValues,
    private val fragment: SavedMessagesFragment,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Padding comes after the background in the modifier chain, so the background covers the
        // whole area while the box's content sits inside the padding.
        ClickableBox(
            boxModifier =
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(SpruceColorProvider.colors.background)
                    .padding(paddingValues),
        ) { onClickAction(fragment) }
    }

    private fun onClickAction(fragment: SavedMessagesFragment) {
        fragment.openSearch()
    }
}
