/*
 * Takes each auto-responders query response and puts the first organization's groups and entities
 * into the view model's autoRespondersData, skipping responses served from the Apollo cache.
 */
package com.zalrelin.messenger.normeMex

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.domain.apollo.AutoRespondersQuery
import kotlinx.coroutines.flow.FlowCollector

internal class AutoRespondersCollector(private val viewModel: ViewModel) :
    FlowCollector<ApolloResponse<AutoRespondersQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<AutoRespondersQuery.Data>) {
        if(value.isFromCache) return
        // If any link in either chain is null, emit returns without assigning, which keeps the
        // earlier data; an empty organizations list makes get(0) throw.
        viewModel.autoRespondersData.value = ViewModel.AutoRespondersData(
            autoResponders = value.data?.me?.account?.onProviderAccount?.organizations?.get(
                0
            )?.onProviderOrganization?.normeMexGroups ?: return,
            teams = value.data?.me?.account?.onProviderAccount?.organizations?.get(0)?.onProviderOrganization?.entities?.map { it.plainEntity }
                ?: return
        )
    }
}
