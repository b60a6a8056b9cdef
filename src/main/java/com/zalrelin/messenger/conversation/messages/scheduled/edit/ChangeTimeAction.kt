/*
 * Adapts onChangeTime into a function object; each invoke calls it once.
 */
package com.zalrelin.messenger.conversation.messages.scheduled.edit

internal class ChangeTimeAction(
    private val onChangeTime: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onChangeTime()
    }
}
