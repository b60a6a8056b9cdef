/*
 * Draws a menu item's icon as a 56 dp clickable square tinted with color; a disabled item keeps
 * its icon but ignores taps.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

private class MenuItemIconContent(
    private val iconRes: Int,
    private val enabled: Boolean,
    private val color: Color,
    private val onClick: State<() -> Unit>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Padding comes after clickable, so the whole 56 dp square takes taps while the icon draws
        // in the inner 32 dp.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(56.dp)
                .clickable(
                    enabled = enabled,
                    onClick = onClick.value,
                )
                .padding(12.dp),
            tint = color,
        )
    }
}
