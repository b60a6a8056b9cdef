package com.zalrelin.messenger.conversation.create

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the selected endpoint from the view model into [EndpointLabelCollector]; launched from onViewCreated.
 */
internal class EndpointCollector(
    private val conversation: CreateNewConversation
) : suspend (CoroutineScope) -> Unit {

    /**
     * collect suspends until the flow completes or the calling scope is cancelled; the scope
     * parameter is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        conversation.getViewModelOf().getSelectedEndpoint().collect(
            EndpointLabelCollector(conversation = conversation)
        )
    }
}
