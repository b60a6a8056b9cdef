/*
 * Suspends to collect the view model's screen state flow, passing every emitted state to a
 * ScreenStateCollector configured with the notes and email flags.
 */
package com.zalrelin.messenger.conversation.create

import kotlinx.coroutines.CoroutineScope

internal class CollectScreenStateCoroutine(
    private val conversation: CreateNewConversation,
    private val isNotes: Boolean,
    private val isEmail: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        conversation.getViewModelOf()
            .screenStateFlow
            .collect(ScreenStateCollector(conversation, isNotes, isEmail))
    }
}
