/*
 * Draws a fixed header row with a 36 dp image slot cropped to fill, then a column of two
 * hard-coded text lines. The first line uses the theme's titleMedium style in the primary text
 * colour, and the second uses bodyMedium in the secondary text colour. The object is itself a
 * composable function value, so it can be passed wherever a @Composable () -> Unit slot is
 * expected. It reads no state of its own.
 */
package com.zalrelin.messenger.composeables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

internal object DoctorInfoContent : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Vertical centring keeps the 36 dp image level with the middle of the two stacked text
        // lines.
        Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = null,
                contentDescription = null,
                modifier = Modifier.size(36.dp),
                contentScale = ContentScale.Crop,
            )
            // An 8 dp gap separates the image from the text column.
            Spacer(modifier = Modifier.width(8.dp))
            Column {
                Text(
                    text = "Dr. Hallworth",
                    style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textPrimary)
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = "clinic.example/DrHallworth",
                    style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary)
                )
            }
        }
    }
}
