/*
 * Turns each filter-entities response into the view model's custom contact list: entities are
 * converted to SimpleEntity, wrapped in ControllerEntity and sorted by NameComparator, after an
 * empty flag is published.
 */
package com.zalrelin.messenger.contacts.list

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.contacts.list.ContactsPagedController.ControllerEntity
import com.zalrelin.messenger.conversation.fromContactEntity as toSimpleEntityFromContact
import com.zalrelin.messenger.domain.apollo.FilterEntitiesQuery
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.FlowCollector

class FilterEntitiesCollector constructor(
    private val viewModel: ViewModel,
) : FlowCollector<ApolloResponse<FilterEntitiesQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<FilterEntitiesQuery.Data>) {
        handleFilterResponse(value)
    }

    private fun handleFilterResponse(response: ApolloResponse<FilterEntitiesQuery.Data>) {
        // Only fresh network responses without errors update the list or the flag.
        if (response.hasErrors() || response.isFromCache) {
            return
        }

        val entities = response.data?.filterEntities?.entities

        // Example: missing entities give true and a null list; an empty array gives true and an
        // empty list.
        viewModel.customListResponseEmpty.value = Event(entities.isNullOrEmpty())

        val newEntities = entities?.map { entity ->
            ControllerEntity(entity = entity.entity.contactEntity.toSimpleEntityFromContact())
        }?.sortedWith(NameComparator())

        viewModel.customContactList.value = newEntities
    }
}
