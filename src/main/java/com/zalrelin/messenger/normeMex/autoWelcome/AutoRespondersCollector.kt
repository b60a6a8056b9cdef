/*
 * Turns each network response of the auto-responders query into the view model's auto-responder
 * list state, and skips any response served from the cache. The flow calls emit, which hands the
 * response to handleResponse; that method reads the first organization and posts its groups and
 * entities together.
 */
package com.zalrelin.messenger.normeMex.autoWelcome

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.domain.apollo.AutoRespondersQuery
import kotlinx.coroutines.flow.FlowCollector

internal class AutoRespondersCollector(
  private val viewModel: ViewModel
) : FlowCollector<ApolloResponse<AutoRespondersQuery.Data>> {

  override suspend fun emit(value: ApolloResponse<AutoRespondersQuery.Data>) {
    handleResponse(value)
  }

  suspend fun handleResponse(response: ApolloResponse<AutoRespondersQuery.Data>) {
    // Responses served from the cache are ignored and leave the current data untouched.
    if (response.isFromCache) {
      return
    }
    // Only the first organization of the account is read; a null anywhere along this chain leaves
    // organization null.
    val organization = response.data?.me?.account?.onProviderAccount?.organizations?.get(0)?.onProviderOrganization
    // When the groups are null, nothing is posted and observers keep the previous list.
    organization?.normeMexGroups?.let { groups ->
      val entities = organization.entities.map { it.plainEntity }
      viewModel.autoRespondersData.value = ViewModel.AutoRespondersData(groups, entities)
    }
  }
}
