/*
 * Pulls the phone tree fragments out of a query response, throwing on GraphQL errors or absent
 * data.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.PhoneTreesQuery
import com.zalrelin.messenger.domain.apollo.fragment.PhoneTree
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] to extract phone trees from the query.
 */
class PhoneTreesCollector(
    private val collector: FlowCollector<List<PhoneTree>?>
) : FlowCollector<ApolloResponse<PhoneTreesQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<PhoneTreesQuery.Data>) {
        if (value.hasErrors()) throw GraphQlErrorsException(value.errors)
        val data = value.data ?: throw DetailedException()
        // Only the first organization is read. Any null along the path emits null rather than an
        // empty list: no account, a non-provider account or organization, or no trees. For
        // example, organizations = [] makes firstOrNull() null, so null is emitted.
        collector.emit(
            data.me?.account?.onProviderAccount?.organizations?.firstOrNull()?.onProviderOrganization?.phoneTrees?.map {
                it.phoneTree
            }
        )
    }
}
