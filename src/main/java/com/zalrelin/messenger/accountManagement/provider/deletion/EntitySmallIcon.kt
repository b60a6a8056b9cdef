/*
 * Lays out one fixed-height row: a round avatar loaded asynchronously from the entity, then the
 * name and, when given, an address line beneath it. Callers set the row height, the avatar size
 * and the ring colour, and the text column takes whatever width is left.
 */
package com.zalrelin.messenger.accountManagement.provider.deletion

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import coil.compose.AsyncImage
import com.zalrelin.messenger.conversation.SimpleEntity

/**
 * One row of the hand-off picker: the entity's round avatar (ringed in borderColor, so the chosen
 * row stands out), its name and, under it, the address given.
 */
@Composable
fun EntitySmallIcon(
    modifier: Modifier = Modifier,
    entity: SimpleEntity,
    name: String,
    address: String,
    height: Dp,
    iconSize: Dp,
    borderColor: Color,
) {
    // The caller's modifier comes first, so its own size or click handling applies before the full
    // width, the given height and the 16 dp side padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Because clip comes before border, the 2 dp ring is drawn inside iconSize and clipped to
        // the circle: a 40 dp icon stays 40 dp overall. Crop fills the circle without
        // letterboxing.
        AsyncImage(
            model = entity.avatar().rememberCoilModel(),
            contentDescription = null,
            modifier = Modifier
                .size(iconSize)
                .clip(CircleShape)
                .border(2.dp, borderColor, CircleShape),
            contentScale = ContentScale.Crop,
        )
        // weight(1f) gives the text column all the width left after the avatar and the 12 dp gap,
        // so a long name has to fit there instead of pushing the row wider.
        Column(modifier = Modifier.padding(start = 12.dp).weight(1f)) {
            Text(
                name,
                style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textPrimary),
            )
            // An empty address drops the second line entirely, leaving the name alone and centred
            // vertically in the row.
            if (address.isNotEmpty()) {
                Text(
                    address,
                    style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
                )
            }
        }
    }
}
