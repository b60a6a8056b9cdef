/*
 * Checks each CompleteWarmTransferMutation response and forwards it unchanged to the wrapped
 * collector only when it passes; a failed check throws, which ends collection.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CompleteWarmTransferMutation
import kotlinx.coroutines.flow.FlowCollector

class CompleteWarmTransferResponseCollector(private val collector: FlowCollector<ApolloResponse<CompleteWarmTransferMutation.Data>>) :
    FlowCollector<ApolloResponse<CompleteWarmTransferMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<CompleteWarmTransferMutation.Data>) {
        // Errors are checked first, so a response carrying both errors and partial data throws
        // GraphQlErrorsException, not DetailedException.
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors)
        }

        if (value.data == null) {
            throw DetailedException()
        }

        collector.emit(value)
    }
}
