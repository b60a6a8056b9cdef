/*
 * Supplies the track for a Material3 slider. The class is an invokable composable lambda that
 * forwards the SliderState to SliderDefaults.Track, which uses it to split the track into active
 * and inactive parts. The track is always enabled, 4dp high and drawn in the constructor's colors.
 */
package com.zalrelin.messenger.ui.compose

import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
internal class AudioPlayerSliderContent(
    private val colors: SliderColors
) : @Composable (SliderState) -> Unit {
    @Composable
    override fun invoke(
        sliderState: SliderState
    ) {
        SliderDefaults.Track(
            sliderState = sliderState,
            modifier = Modifier.height(4.dp),
            enabled = true,
            colors = colors,
            // Draw no stop indicator at the end of the track
            drawStopIndicator = {},
            thumbTrackGapSize = 0.dp,
            trackInsideCornerSize = 0.dp
        )
    }
}
