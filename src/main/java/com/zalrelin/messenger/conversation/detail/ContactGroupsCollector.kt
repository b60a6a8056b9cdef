/*
 * Turns each contact-groups query response into the view model's entities by converting the first
 * organization under me.account's provider account and publishing it as a new ViewModel.Entities.
 */
package com.zalrelin.messenger.conversation.detail

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.conversation.fromContactGroups
import com.zalrelin.messenger.domain.apollo.ContactGroupsQuery
import kotlinx.coroutines.flow.FlowCollector

internal class ContactGroupsCollector(private val model: ViewModel) :
    FlowCollector<ApolloResponse<ContactGroupsQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<ContactGroupsQuery.Data>) {
        collectContactGroups(value)
    }

    private fun collectContactGroups(response: ApolloResponse<ContactGroupsQuery.Data>) {
        // A null anywhere in the chain, or an empty organization list, leaves entities as it was
        // instead of clearing it.
        response.data?.me?.account?.onProviderAccount?.organizations?.firstOrNull()
            ?.onProviderOrganization?.fromContactGroups()
            ?.let { model.entities.value = ViewModel.Entities(it) }
    }
}
