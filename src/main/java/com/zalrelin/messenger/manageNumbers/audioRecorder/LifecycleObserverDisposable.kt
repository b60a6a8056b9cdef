/*
 * Wraps a lifecycle observer as a Compose DisposableEffect result, so disposing the effect removes
 * the observer from its owner's lifecycle.
 */
package com.zalrelin.messenger.manageNumbers.audioRecorder

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver

class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {

    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }

}
