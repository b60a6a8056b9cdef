/*
 * Turns the repository's blocked-endpoint responses for the requested types into a flow of plain
 * endpoint value strings, ordered by when each endpoint was blocked.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import javax.inject.Inject

class BlockedInboundEndpointsInteractor @Inject constructor(
    private val repository: MessengerRepository
) {
    /**
     * The sort is stable and ascending on blockedAt, so entries blocked at 5 and then 2 come out
     * as the 2 one first; an empty endpoint list is still emitted, as an empty list.
     */
    fun fetchBlockedInboundEndpoints(
        types: List<BlockedInboundEndpointType>
    ): Flow<List<String>> {
        // Responses without endpoint data are skipped rather than emitted.
        return repository.blockedInboundEndpoints(types).mapNotNull { response ->
            response.data?.blockedInboundEndpoints
                ?.sortedWith(compareBy { it.blockedAt })
                ?.map { it.value }
        }
    }

}
