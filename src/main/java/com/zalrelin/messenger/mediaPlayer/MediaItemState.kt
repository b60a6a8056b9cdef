/*
 * Groups the observable playback values that one media item shows. Each value defaults to idle:
 * not loading, not playing, and position and duration at zero.
 */
package com.zalrelin.messenger.mediaPlayer

import kotlinx.coroutines.flow.MutableStateFlow

data class MediaItemState(
    val loading: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val playing: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val seekbarPosition: MutableStateFlow<Float> = MutableStateFlow(0f),
    val duration: MutableStateFlow<Long> = MutableStateFlow(0L),
    val timePassedInMillis: MutableStateFlow<Long> = MutableStateFlow(0L),
)
