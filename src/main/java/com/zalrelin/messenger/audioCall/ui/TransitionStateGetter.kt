/*
 * Wraps a transition as a no-argument lambda that returns transition.w(), typed as Any?, each time
 * it is invoked.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.animation.core.Transition

class TransitionStateGetter(
    private val transition: Transition<*>
) : () -> Any? {
    override fun invoke(): Any? {
        return transition.w()
    }
}
