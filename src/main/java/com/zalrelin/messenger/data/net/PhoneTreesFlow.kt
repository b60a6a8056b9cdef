/*
 * Turns upstream phone-tree query responses into lists of phone trees by collecting through
 * PhoneTreesCollector. A null list means none was found on the path. Errors reach the caller as
 * exceptions from collect.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.PhoneTreesQuery
import com.zalrelin.messenger.domain.apollo.fragment.PhoneTree
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] of [PhoneTree]s.
 */
class PhoneTreesFlow(
    private val upstream: Flow<ApolloResponse<PhoneTreesQuery.Data>>
) : Flow<List<PhoneTree>?> {
    override suspend fun collect(collector: FlowCollector<List<PhoneTree>?>) {
        upstream.collect(PhoneTreesCollector(collector))
    }
}
