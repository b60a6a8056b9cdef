/*
 * Supplies the call screen's root composable, a full-size transparent surface that chooses the
 * dark or light audio palette from the app theme, then has the activity draw its main screen.
 */
package com.zalrelin.messenger.audioCall

import app.theme.SpruceColorProvider
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.zalrelin.messenger.audioCall.ui.ProvideAudioColors
import com.zalrelin.messenger.audioCall.ui.DarkColors
import com.zalrelin.messenger.audioCall.ui.LightColors


internal class AudioCallSurfaceLambda(private val activity: AudioCallComposeActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Surface(
            modifier = Modifier.Companion.fillMaxSize(),
            color = Color.Companion.Transparent
        ) {
            // The palette is chosen again on each recomposition, so it follows the current theme.
            ProvideAudioColors(
                if (SpruceColorProvider.colors.isDark) DarkColors else LightColors
            ) {
                activity.renderMainScreen()
            }
        }
    }
}
