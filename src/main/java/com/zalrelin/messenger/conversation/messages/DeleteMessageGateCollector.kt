/*
 * Stores the delete-message gate fetched for a thread item into an AtomicReference shared with the
 * caller. When the response resolves to a message, its feature flag and confirmation texts are
 * copied. Otherwise a gate with every field null is stored, so once a response has been handled
 * the reference is non-null even if the query returned nothing usable.
 */
package com.zalrelin.messenger.conversation.messages

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteMessageGateQuery
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteMessageGateCollector(
    private val gate: AtomicReference<ViewModel.DeleteMessageGate?>
) : FlowCollector<ApolloResponse<DeleteMessageGateQuery.Data>> {

    override suspend fun emit(value: ApolloResponse<DeleteMessageGateQuery.Data>) {
        handleDeleteGateResponse(value)
    }

    private suspend fun handleDeleteGateResponse(response: ApolloResponse<DeleteMessageGateQuery.Data>) {
        response.data?.deleteMessageGate?.onThreadItem?.data?.onMessage?.also {
            gate.set(
                ViewModel.DeleteMessageGate(
                    allowDeleteFeatureGate = it.allowDeleteFeatureGate,
                    deleteConfirmationTitle = it.deleteConfirmationTitle,
                    deleteConfirmationMessage = it.deleteConfirmationMessage,
                    deleteConfirmationButtonTitle = it.deleteConfirmationButtonTitle
                )
            )
        } ?: run {
            // Missing data, a result that is not a thread item, or an item that is not a message
            // all end up here, and this replaces any gate stored earlier.
            gate.set(
                ViewModel.DeleteMessageGate(
                    allowDeleteFeatureGate = null,
                    deleteConfirmationTitle = null,
                    deleteConfirmationMessage = null,
                    deleteConfirmationButtonTitle = null
                )
            )
        }
    }
}
