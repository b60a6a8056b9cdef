/*
 * Validates each contact-lists-order response before forwarding it: GraphQL errors, missing data,
 * or a result carrying an error code or message make emit throw rather than pass the response on.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifyContactListsOrderMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class ModifyContactListsOrderCollector(
    private val downstream: FlowCollector<ApolloResponse<ModifyContactListsOrderMutation.Data>>
) : FlowCollector<ApolloResponse<ModifyContactListsOrderMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<ModifyContactListsOrderMutation.Data>) {
        if (value.hasErrors()) throw GraphQlErrorsException(value.errors)
        val data = value.data ?: throw DetailedException()
        val modifyContactListsOrder = data.modifyContactListsOrder
        // Either field alone triggers the throw, so with errorCode null and a message present the
        // exception gets code 0, and a null result is forwarded.
        if (modifyContactListsOrder != null &&
            (modifyContactListsOrder.errorCode != null || modifyContactListsOrder.errorMessage != null)
        ) {
            throw DetailedException(
                modifyContactListsOrder.errorMessage,
                modifyContactListsOrder.errorCode ?: 0
            )
        }
        downstream.emit(value)
    }
}
