/*
 * Compose effect result that removes the given AnvilFormPollObserver from the owner's lifecycle
 * when the effect leaves composition.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverRegistration(
    private val owner: LifecycleOwner,
    private val observer: AnvilFormPollObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
