package com.zalrelin.messenger.conversation

import e.v.y
import e.v.z

/** Transition listener that runs the given action from both its c and d callbacks. */

class TransitionEndCallback(private val action: () -> Unit) : z() {
    /**
     * Both callbacks call super first, then the action, so it can run more than once per
     * transition.
     */
    override fun d(transition: y) {
        super.d(transition)
        action()

    }
    override fun c(transition: y) {
        super.c(transition)
        action()

    }
}
