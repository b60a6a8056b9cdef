/*
 * Keeps the current time in state, refreshes it once a second from an effect, and reformats the
 * elapsed whole seconds on each recomposition.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.SpruceTextStyleProvider
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * Time since startMillis as m:ss (h:mm:ss past an hour), counting each second; once stopped is
 * true it keeps the last value shown.
 */
@Composable
fun Timer(modifier: Modifier, startMillis: Long, stopped: Boolean) {
    var now by remember { mutableStateOf(System.currentTimeMillis()) }
    // The effect is keyed on stopped, so setting it to true restarts the effect with the loop
    // skipped and now frozen.
    LaunchedEffect(startMillis, stopped) {
        while (!stopped) {
            now = System.currentTimeMillis()
            delay(1000)
        }
    }
    // A startMillis in the future clamps to 0 rather than showing a negative time.
    val seconds = ((now - startMillis) / 1000).coerceAtLeast(0)
    // For example, 3725 s shows as 1:02:05 and 125 s shows as 2:05.
    val text = if (seconds >= 3600) {
        String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    } else {
        String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60)
    }
    Text(text, modifier, style = SpruceTextStyleProvider.textStyle.labelMedium.copy(color = Color.White))
}
