/*
 * A section heading above a group of rows: full-width text in the small title style and secondary
 * colour, inset 16 dp at the sides, with 24 dp above and 8 dp below.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * A section heading over a group of rows, in the secondary text colour.
 */
@Composable
fun header2(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 8.dp),
        style = SpruceTextStyleProvider.textStyle.titleSmall.copy(color = SpruceColorProvider.colors.textSecondary),
    )
}
