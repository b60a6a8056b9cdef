/*
 * Draws a rounded, outlined chip holding the endpoint's text and a drop-down arrow; the whole chip
 * is one click target that calls onClick.
 */
package com.zalrelin.messenger.composeables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import com.zalrelin.messenger.communication.network.responses.Endpoint

/**
 * The "calling from" chip of the call sheets: the endpoint's label and number with a drop-down
 * arrow; a tap asks the caller to let the user pick another endpoint.
 */
@Composable
fun FromEndpointChip(
    endpoint: Endpoint,
    onClick: () -> Unit,
) {
    // The clip uses the same 16.dp rounded shape as the surface, so the click ripple stays inside
    // the outline instead of filling a square.
    Surface(
        modifier = Modifier.clip(RoundedCornerShape(16.dp)).clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(1.dp, SpruceColorProvider.colors.border),
        color = SpruceColorProvider.colors.background,
    ) {
        // The end padding is only 4.dp beside the arrow, against 12.dp at the start before the
        // text.
        Row(
            modifier = Modifier.padding(start = 12.dp, end = 4.dp, top = 4.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no label only the number is shown, e.g. "Main - (555) 010-0100" or "(555) 010-0100".
            Text(
                text = if (endpoint.label.isEmpty()) endpoint.displayValue else "${endpoint.label} - ${endpoint.displayValue}",
                style = SpruceTextStyleProvider.textStyle.bodySmall.copy(color = SpruceColorProvider.colors.textPrimary),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The arrow has no content description, so accessibility services read only the chip's
            // text.
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = SpruceColorProvider.colors.iconTint,
            )
        }
    }
}
