/*
 * Fills the overlay popup's ComposeView with the shared call content when constructed, disposing
 * the composition when the view tree's lifecycle is destroyed.
 */
package com.zalrelin.messenger.audioCall

import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.AudioCallOverlayPopupBinding

class ComposeBinder(private val binding: AudioCallOverlayPopupBinding) {
    init {
        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(ComposableHolder.lambda0)
        }
    }
}
