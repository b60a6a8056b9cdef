/*
 * Wraps a flow of modify-account-contact responses so each collection routes upstream responses
 * through a new ModifyAccountContactCollector, whose exceptions end the collection before failures
 * reach the caller.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifyAccountContactMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ModifyAccountContactFlow(
    private val upstream: Flow<ApolloResponse<ModifyAccountContactMutation.Data>>
) : Flow<ApolloResponse<ModifyAccountContactMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<ModifyAccountContactMutation.Data>>) {
        upstream.collect(ModifyAccountContactCollector(collector))
    }
}
