/*
 * Flow collector that, for each entity query response carrying an entity, stores that entity in
 * the view model's entity value and in its syncedEntityData copy.
 */
package com.zalrelin.messenger.contacts.detail

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.EntityQuery
import kotlinx.coroutines.flow.FlowCollector

internal class EntityCollector(
    private val model: ViewModel
) : FlowCollector<ApolloResponse<EntityQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<EntityQuery.Data>) {
        return collectEntity(value)
    }

    private suspend fun collectEntity(response: ApolloResponse<EntityQuery.Data>) {
        // A response with null data or a null entity is skipped entirely.
        response.data?.entity?.let {
            model.entity.value = it
            model.syncedEntityData = model.syncedEntityData?.copy(queryEntity = it)
        }

    }
}
