/*
 * Supplies the thumb for a Material3 slider. The class is an invokable composable lambda that
 * takes a SliderState, so it can be passed wherever a slider thumb slot is expected. It ignores
 * the state it receives and always draws an enabled 10dp thumb. The interaction source and colors
 * come from its constructor.
 */
package com.zalrelin.messenger.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
internal class AudioPlayerRowContent(
    private val interactionSource: MutableInteractionSource,
    private val colors: SliderColors
) : @Composable (SliderState) -> Unit {
    @Composable
    override fun invoke(
        it: SliderState
    ) {
        // The 16dp box is taller than the 10dp thumb, and Alignment.Center keeps the thumb
        // vertically centred against a thinner track.
        Box(
            modifier = Modifier.height(16.dp),
            contentAlignment = Alignment.Center
        ) {
            SliderDefaults.Thumb(
                interactionSource = interactionSource,
                colors = colors,
                enabled = true,
                thumbSize = DpSize(10.dp, 10.dp)
            )
        }
    }
}
