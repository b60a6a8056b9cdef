package com.zalrelin.messenger.conversation

import androidx.transition.Transition as y
import androidx.transition.TransitionListenerAdapter as z

/** Transition listener that runs the given action from both its end and cancel callbacks. */

class TransitionEndCallback(private val action: () -> Unit) : z() {
    /**
     * Both callbacks call super first, then the action, so it can run more than once per
     * transition.
     */
    override fun onTransitionEnd(transition: y) {
        super.onTransitionEnd(transition)
        action()

    }
    override fun onTransitionCancel(transition: y) {
        super.onTransitionCancel(transition)
        action()

    }
}
