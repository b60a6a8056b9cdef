/*
 * Releases the tone manager when the effect is disposed, and does nothing if no manager was given.
 */
package com.zalrelin.messenger.keypad

import androidx.compose.runtime.DisposableEffectResult
import com.zalrelin.messenger.audio.ToneManager

class AudioDisposer(
    private val toneManager: ToneManager?
) : DisposableEffectResult {
    override fun dispose() {
        toneManager?.release()
    }
}
