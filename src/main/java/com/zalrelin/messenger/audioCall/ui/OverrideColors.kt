/*
 * Pairs the colors a component uses in its enabled and disabled states.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.ui.graphics.Color

data class OverrideColors(
    val enabled: Color,
    val disabled: Color,
)
