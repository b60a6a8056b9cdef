/*
 * Creates a MediaPlayerState from the current context and lifecycle owner and keeps it across
 * recompositions; remember has no keys, so later changes to either are ignored.
 */
@file:JvmName("MediaPlayerStateKt")

package com.zalrelin.messenger.mediaPlayer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner

@Composable
fun rememberPlayerState(): MediaPlayerState {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    return remember { MediaPlayerState(context, lifecycleOwner) }
}
