/*
 * Routes every response of the wrapped flow through ModifyManagedCustomFieldCollector, so
 * downstream collectors only see responses without GraphQL or result errors; the first failing one
 * throws from collect.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifyManagedCustomFieldMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ModifyManagedCustomFieldFlow(
        private val flow: Flow<ApolloResponse<ModifyManagedCustomFieldMutation.Data>>,
) : Flow<ApolloResponse<ModifyManagedCustomFieldMutation.Data>>{

    override suspend fun collect(collector: FlowCollector<ApolloResponse<ModifyManagedCustomFieldMutation.Data>>) {
        flow.collect(ModifyManagedCustomFieldCollector(collector))
    }

}
