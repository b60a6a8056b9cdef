/*
 * Wraps an upstream response flow so that each response is checked by
 * ModifyContactListsOrderCollector before it reaches the caller's collector, and a failed check
 * throws out of collect.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifyContactListsOrderMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ModifyContactListsOrderFlow(
    private val upstream: Flow<ApolloResponse<ModifyContactListsOrderMutation.Data>>
) : Flow<ApolloResponse<ModifyContactListsOrderMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<ModifyContactListsOrderMutation.Data>>) {
        upstream.collect(ModifyContactListsOrderCollector(collector))
    }
}
