/*
 * Adapts onChangeDate into a function object; each invoke calls it once.
 */
package com.zalrelin.messenger.conversation.messages.scheduled.edit

internal class ChangeDateAction(
    private val onChangeDate: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onChangeDate()
    }
}
