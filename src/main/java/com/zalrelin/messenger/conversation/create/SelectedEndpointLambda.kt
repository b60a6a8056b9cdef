/*
 * Packs the combined creation method, endpoint lists, requested thread ID and current selection
 * into one Quad, in the order SelectedEndpointFlow destructures them.
 */
package com.zalrelin.messenger.conversation.create

import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.utils.Quad

internal class SelectedEndpointLambda :
    suspend (CreateThreadMethod?, EndpointUtils.Endpoints, String?, Endpoint?) -> Quad<CreateThreadMethod?, EndpointUtils.Endpoints, String?, Endpoint?> {
    override suspend fun invoke(
        createMethod: CreateThreadMethod?,
        endpoints: EndpointUtils.Endpoints,
        existingThreadId: String?,
        selectedEndpoint: Endpoint?,
    ): Quad<CreateThreadMethod?, EndpointUtils.Endpoints, String?, Endpoint?> {
        // No filtering or defaulting happens here; nulls pass through unchanged to the selection
        // logic.
        return Quad(createMethod, endpoints, existingThreadId, selectedEndpoint)
    }
}
