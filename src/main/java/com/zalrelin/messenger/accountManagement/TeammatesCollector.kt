/*
 * Collects teammates query responses and publishes the provider organization to model.teamRes. A
 * response without data or an organization, or whose organization is not the provider type, leaves
 * the current value unchanged.
 */
package com.zalrelin.messenger.accountManagement

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.TeammatesQuery
import kotlinx.coroutines.flow.FlowCollector

internal class TeammatesCollector(
    private val model: ViewModel,
) : FlowCollector<ApolloResponse<TeammatesQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<TeammatesQuery.Data>) {
        handleTeammates(value)
    }

    suspend fun handleTeammates(res: ApolloResponse<TeammatesQuery.Data>) {
        res.data?.organization?.onProviderOrganization?.let { team ->
            model.teamRes.value = team
        }
    }
}
