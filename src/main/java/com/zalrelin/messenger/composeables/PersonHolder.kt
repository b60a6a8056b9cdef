/*
 * Shows a person as a row of a 40.dp cropped avatar, loaded asynchronously from the ImageRequest's
 * Coil model, followed by the display name.
 */
package com.zalrelin.messenger.composeables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import coil.compose.AsyncImage
import com.zalrelin.messenger.utils.ImageRequest

/**
 * A person's row: the avatar, then the display name.
 */
@Composable
fun PersonHolder(
    modifier: Modifier = Modifier,
    displayName: String,
    imageUri: ImageRequest,
) {
    // The caller's modifier applies to the whole row, and the avatar and name are centred
    // vertically against each other.
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // Crop fills the 40.dp square whatever the image's aspect; the avatar has no description
        // because the name beside it says who it is.
        AsyncImage(
            model = imageUri.rememberCoilModel(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .padding(start = 16.dp)
                .size(40.dp)
        )
        // The 12.dp horizontal padding separates the name from the avatar.
        Text(
            text = displayName,
            modifier = Modifier.padding(horizontal = 12.dp),
            style = SpruceTextStyleProvider.textStyle.bodyLarge,
            color = SpruceColorProvider.colors.textPrimary,
        )
    }
}
