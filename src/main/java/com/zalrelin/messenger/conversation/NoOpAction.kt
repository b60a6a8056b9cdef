/*
 * A shared function object that does nothing when invoked, for callback slots.
 */
package com.zalrelin.messenger.conversation

internal class NoOpAction : () -> Unit {
    override fun invoke() {}

    companion object {
        val NO_OP = NoOpAction()
    }
}
