package com.zalrelin.messenger.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Runs [block] once, after the first composition that reaches this call; later recompositions
 * leave it alone until the call leaves the composition.
 */
@Composable
fun OneShotEffect(block: () -> Unit) {
    LaunchedEffect(Unit) { block() }
}
