/*
 * Wraps a response flow so each response is checked by DeleteOrganizationCollector before it
 * reaches the caller's collector; a failing check throws out of collect and ends collection.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteOrganizationMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteOrganizationFlow(
        private val flow: Flow<ApolloResponse<DeleteOrganizationMutation.Data>>,
) : Flow<ApolloResponse<DeleteOrganizationMutation.Data>> {

    override suspend fun collect(collector: FlowCollector<ApolloResponse<DeleteOrganizationMutation.Data>>) {
        flow.collect(DeleteOrganizationCollector(collector))
    }

}
