package com.zalrelin.messenger.composeables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.SpruceColorProvider

/**
 * A card standing alone: all four corners rounded and outlined, unlike the top, middle and bottom
 * items that stack into one card. The caller's modifier applies inside the outline.
 */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    color: Color = SpruceColorProvider.colors.border,
    borderWidth: Dp = 1.dp,
    cornerRadius: Dp = 12.dp,
    content: @Composable () -> Unit
) {
    val shape = RoundedCornerShape(cornerRadius)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .border(borderWidth, color, shape)
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
