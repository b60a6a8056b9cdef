/*
 * Wraps the modify-managed-custom-fields-order response flow without changing its element type.
 * Every collect call collects the source anew, passing each response to a
 * ModifyManagedCustomFieldsOrderCollector built around the downstream collector.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifyManagedCustomFieldsOrderMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ModifyManagedCustomFieldsOrderFlow(
    private val source: Flow<ApolloResponse<ModifyManagedCustomFieldsOrderMutation.Data>>
) : Flow<ApolloResponse<ModifyManagedCustomFieldsOrderMutation.Data>> {
    override suspend fun collect(
        collector: FlowCollector<ApolloResponse<ModifyManagedCustomFieldsOrderMutation.Data>>
    ) {
        source.collect(ModifyManagedCustomFieldsOrderCollector(collector))
    }
}
