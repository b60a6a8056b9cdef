/*
 * Renders the full-width new-auto-reply text row in the primary color, with a divider below;
 * tapping the row calls onNewClick.
 */
package com.zalrelin.messenger.normeMex.autoReply

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R

internal class NewAutoReplyItem(private val onNewClick: () -> Unit) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val linkText = Modifier.fillMaxWidth()
        // Keyed on onNewClick, so a new click lambda is built only when a different callback is
        // passed in.
        val rememberedValue = remember(onNewClick) {
            { onNewClick() }
        }

        // clickable is applied before padding, so taps on the padded area also trigger the click.
        Text(
            text = stringResource(R.string.new_auto_reply),
            modifier = linkText.clickable(onClick = rememberedValue)
                .padding(horizontal = 16.dp, vertical = 16.dp),
            style = SpruceTextStyleProvider.textStyle.bodyLarge
                .copy(color = SpruceColorProvider.colors.primary),
        )
        Divider()
    }
}
