/*
 * Wraps an untyped upstream flow so that collecting it routes each item through
 * AddEndpointToEntityCollector, which yields entity details or throws errors.
 */
package com.zalrelin.messenger.data.net

import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddEndpointToEntityFlow(
    private val upstream: Flow<*>,
) : Flow<EntityDetail?> {

    override suspend fun collect(collector: FlowCollector<EntityDetail?>) {
        upstream.collect(AddEndpointToEntityCollector(collector))
    }
}
