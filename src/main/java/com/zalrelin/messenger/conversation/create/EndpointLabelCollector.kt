package com.zalrelin.messenger.conversation.create

import com.zalrelin.messenger.communication.network.responses.Endpoint
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows each selected endpoint's label, or its [Endpoint.getDisplayValue] when the label is empty;
 * null endpoints are ignored.
 */
internal class EndpointLabelCollector(
    private val conversation: CreateNewConversation
) : FlowCollector<Endpoint?> {

    override suspend fun emit(value: Endpoint?) {
        // Null emissions keep the previous label.
        val endpoint = value ?: return
        val label = endpoint.label
        // An empty label falls back to the display value; a non-empty label always wins.
        conversation.getBindingOf().endpointLabel.text = label.ifEmpty { endpoint.displayValue }
    }
}
