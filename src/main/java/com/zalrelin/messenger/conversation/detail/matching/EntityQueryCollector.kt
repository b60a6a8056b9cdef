/*
 * Collects Apollo responses for the entity query into a shared AtomicReference. Responses served
 * from the normalized cache are skipped, so the reference only ever holds network results.
 */
package com.zalrelin.messenger.conversation.detail.matching

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.domain.apollo.EntityQuery
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

internal class EntityQueryCollector(
    private val entity: AtomicReference<EntityQuery.Entity?>,
) : FlowCollector<ApolloResponse<EntityQuery.Data>> {

    override suspend fun emit(value: ApolloResponse<EntityQuery.Data>) {
        // only keep entities that did not come from the cache
        if (!value.isFromCache) {
            // A network response with no data stores null, which clears any entity stored earlier.
            entity.set(value.data?.entity)
        }
    }
}
