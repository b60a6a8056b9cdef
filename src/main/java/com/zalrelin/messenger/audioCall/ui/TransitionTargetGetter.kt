/*
 * Wraps a Transition over p_2 as a lambda that calls transition.u() on every invoke. The caller
 * gets the current Transition.Segment rather than one captured at creation.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.animation.core.Transition
import androidx.compose.animation.p_2

class TransitionTargetGetter(
    private val transition: Transition<p_2>
) : () -> Transition.Segment<p_2> {
    override fun invoke(): Transition.Segment<p_2> {
        return transition.u()
    }
}
