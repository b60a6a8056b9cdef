/*
 * Holds one menu entry's label, icon, icon colours and click callback.
 */
package com.zalrelin.messenger.keypad

import androidx.compose.ui.graphics.Color

data class MenuItem(
    val text: String,
    val icon: Int,
    val iconBackground: Color,
    val iconTint: Color,
    val onClick: () -> Unit
)
