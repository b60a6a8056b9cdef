/*
 * Runs the blocked-inbound-endpoints mutation, then fetches the blocked endpoints of the given
 * types. flatMapLatest drops the mutation's emitted value and, for each emission, switches to a
 * fresh fetch, cancelling any earlier fetch still running.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.domain.apollo.type.ModifyBlockedInboundEndpointsInput
import kotlinx.coroutines.flow.flatMapLatest
import javax.inject.Inject

class ModifyBlockedInboundEndpointsConcatInteractor @Inject constructor(private val repository: MessengerRepository, val blockedNumbers: BlockedInboundEndpointsInteractor) {
    fun execute(params: ModifyBlockedInboundEndpointsInput, types: List<BlockedInboundEndpointType>) = repository.modifyBlockedInboundEndpoints(params).flatMapLatest {
        blockedNumbers.fetchBlockedInboundEndpoints(types)
    }

}
