/*
 * Builds the lazy-list item content for the full-width add-participant row: a clickable text line
 * in the theme's primary color, followed by a divider, with taps forwarded to the caller's onAdd
 * callback.
 */
package com.zalrelin.messenger.conversation.detail.participants

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R

/**
 * Returns a content lambda instead of emitting UI, so the row renders only when a lazy list
 * invokes it; because clickable comes before padding, the padded area is also tappable.
 */
internal fun AddParticipantButtonItem(
    onAdd: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onAdd() }
            .padding(horizontal = 16.dp, vertical = 16.dp),
        text = stringResource(R.string.add_participant),
        style = SpruceTextStyleProvider.textStyle
            .bodyLarge
            .copy(
                color = SpruceColorProvider.colors.primary
            )
    )
    Divider()
}
