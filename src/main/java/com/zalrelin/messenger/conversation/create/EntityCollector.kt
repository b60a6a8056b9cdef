/*
 * Stores the entity of each network response in the shared AtomicReference, overwriting the
 * previous one. After collection ends, it holds the last network response's entity, or null.
 */
package com.zalrelin.messenger.conversation.create

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.domain.apollo.EntityQuery
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

internal class EntityCollector(private val result: AtomicReference<EntityQuery.Entity?>) : FlowCollector<ApolloResponse<EntityQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<EntityQuery.Data>) {
        // Only network responses are kept
        if (!value.isFromCache) result.set(value.data?.entity)
    }
}
