/*
 * Lays out one bullet row: an emoji string resource in the headline-small style, a fixed 12 dp
 * gap, then the caller's composable content, all centred vertically in a Row.
 */
package com.zalrelin.messenger.billing.cancel

import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R

/**
 * The emoji parameter is a string resource id, not the emoji text itself, so another bullet symbol
 * needs its own string resource.
 */
@Composable
fun BulletContent(
    modifier: Modifier = Modifier,
    emoji: Int = R.string.warning_emoji_2,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(emoji),
            style = SpruceTextStyleProvider.textStyle.headlineSmall,
        )
        Spacer(modifier = Modifier.width(12.dp))
        content()
    }
}
