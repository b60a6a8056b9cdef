/*
 * Wraps the mutation's response flow so collect feeds each response through
 * UpdateThreadMembersCollector; the caller receives full responses, and the first failing one ends
 * collection with an exception.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateThreadMembersMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateThreadMembersFlow(
        private val flow: Flow<ApolloResponse<UpdateThreadMembersMutation.Data>>,
) : Flow<ApolloResponse<UpdateThreadMembersMutation.Data>> {

    override suspend fun collect(collector: FlowCollector<ApolloResponse<UpdateThreadMembersMutation.Data>>) {
        flow.collect(UpdateThreadMembersCollector(collector))
    }

}
