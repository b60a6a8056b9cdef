/*
 * Shows the dialog content of the screen state object held since construction, using the normal
 * text style. To show a different state, use a new instance.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.audioCall.AudioCallViewModel
import com.zalrelin.messenger.utils.getNormalTextStyle

internal class SubtitleTextComposable(private val state: AudioCallViewModel.ScreenState) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            state.dialog.content,
            style = getNormalTextStyle()
        )
    }
}
