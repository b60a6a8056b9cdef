package com.zalrelin.messenger.conversation.create

import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.utils.Quad
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles [endpoints] and possibly a manually selected endpoint, and determines which endpoint should be selected
 * automatically on the screen.
 */
class SelectedEndpointFlow(
    private val upstream: Flow<Quad<CreateThreadMethod?, EndpointUtils.Endpoints, String?, Endpoint?>>,
    private val model: ViewModel,
) : Flow<Endpoint?> {
    /**
     * Emits one selected endpoint per upstream value and publishes the channel-filtered endpoint
     * lists to the model as a side effect.
     */
    class SelectedEndpointFlowCollector(
        private val collector: FlowCollector<Endpoint?>,
        private val model: ViewModel,
    ) : FlowCollector<Quad<CreateThreadMethod?, EndpointUtils.Endpoints, String?, Endpoint?>> {

        override suspend fun emit(value: Quad<CreateThreadMethod?, EndpointUtils.Endpoints, String?, Endpoint?>) {
            val (createMethod, endpoints, existingThreadId, selectedEndpoint) = value

            // Both lists are filtered to the channel of the create method; createMethod must be
            // non-null whenever either list is non-empty.
            val defaultOutboundEndpoints = endpoints.defaultOutboundEndpoints
                .asSequence()
                .filter { it.channelEnum == createMethod!!.toChannelType() }

            val nondefaultOutboundEndpoints = endpoints.availableOutboundEndpoints
                .asSequence()
                .filter { it.channelEnum == createMethod!!.toChannelType() }

            model._defaultOutboundEndpoints.value = defaultOutboundEndpoints
            model._availableOutboundEndpoints.value = nondefaultOutboundEndpoints

            // Find an endpoint that matches the requested thread ID (if there is one)
            val possibleExistingEndpoint = existingThreadId?.let { threadId ->
                defaultOutboundEndpoints.find { it.displayValue == threadId || it.id == threadId || it.addressableValue == threadId }
                    ?: nondefaultOutboundEndpoints.find { it.displayValue == threadId || it.id == threadId || it.addressableValue == threadId }
            }

            // Priority: an existing thread ID overrides any manual choice; then a missing choice
            // or one on a different channel falls back to the first default, then the first
            // non-default endpoint. Result is null when both filtered lists are empty.
            val newSelectedEndpoint = when {
                existingThreadId != null -> possibleExistingEndpoint
                    ?: // Try to use endpoint matching threadId first

                    // Or default to the first default outbound endpoint, otherwise the first available non-default one
                    defaultOutboundEndpoints.firstOrNull()
                    ?: nondefaultOutboundEndpoints.firstOrNull()
                selectedEndpoint == null -> // If null, set it to the first default outbound endpoint, otherwise the first available non-default one
                    defaultOutboundEndpoints.firstOrNull()
                        ?: nondefaultOutboundEndpoints.firstOrNull()

                // A manual choice survives only while its channel matches the current method, e.g.
                // an SMS endpoint is replaced after switching to EMAIL.
                selectedEndpoint.channelEnum != createMethod!!.toChannelType() -> // If the channel does not match the new types, use the defaults instead
                    defaultOutboundEndpoints.firstOrNull()
                        ?: nondefaultOutboundEndpoints.firstOrNull()

                else -> selectedEndpoint
            }

            collector.emit(newSelectedEndpoint)
        }
    }

    override suspend fun collect(collector: FlowCollector<Endpoint?>) {
        upstream
            .collect(SelectedEndpointFlowCollector(collector, model))
    }
}
