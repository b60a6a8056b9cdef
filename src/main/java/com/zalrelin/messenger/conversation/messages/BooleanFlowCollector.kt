/*
 * Forwards each Boolean the collected flow emits to Messages.observeEmptyStateFrom, one call per
 * emitted value.
 */
package com.zalrelin.messenger.conversation.messages

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFlowCollector(
    private val messages: Messages
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        messages.observeEmptyStateFrom(value)
    }
}
