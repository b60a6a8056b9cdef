package com.zalrelin.messenger.conversation

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

/** Transition listener that runs the given action from both its end and cancel callbacks. */

class TransitionEndCallback(private val action: () -> Unit) : TransitionListenerAdapter() {
    /**
     * Both callbacks call super first, then the action, so it can run more than once per
     * transition.
     */
    override fun onTransitionEnd(transition: Transition) {
        super.onTransitionEnd(transition)
        action()

    }
    override fun onTransitionCancel(transition: Transition) {
        super.onTransitionCancel(transition)
        action()

    }
}
