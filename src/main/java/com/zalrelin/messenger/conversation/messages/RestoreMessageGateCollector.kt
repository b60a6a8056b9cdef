/*
 * Stores the restore-message gate for a thread item into a shared AtomicReference. Only a result
 * that resolves to a redacted message supplies the feature flag and confirmation texts. Any other
 * result shape, or a response without data, stores a gate whose fields are all null, so every
 * handled response overwrites the reference with a non-null value.
 */
package com.zalrelin.messenger.conversation.messages

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.RestoreMessageGateQuery
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

internal class RestoreMessageGateCollector(
    private val gate: AtomicReference<ViewModel.RestoreMessageGate?>
) : FlowCollector<ApolloResponse<RestoreMessageGateQuery.Data>> {

    override suspend fun emit(value: ApolloResponse<RestoreMessageGateQuery.Data>) {
        handleRestoreGateResponse(value)
    }

    private suspend fun handleRestoreGateResponse(response: ApolloResponse<RestoreMessageGateQuery.Data>) {
        response.data?.restoreMessageGate?.onThreadItem?.data?.onRedactedMessage?.also {
            gate.set(
                ViewModel.RestoreMessageGate(
                    allowRestoreFeatureGate = it.allowRestoreFeatureGate,
                    restoreConfirmationTitle = it.restoreConfirmationTitle,
                    restoreConfirmationMessage = it.restoreConfirmationMessage,
                    restoreConfirmationButtonTitle = it.restoreConfirmationButtonTitle
                )
            )
        } ?: run {
            // An all-null gate also replaces any gate set by an earlier response.
            gate.set(
                ViewModel.RestoreMessageGate(
                    allowRestoreFeatureGate = null,
                    restoreConfirmationTitle = null,
                    restoreConfirmationMessage = null,
                    restoreConfirmationButtonTitle = null
                )
            )
        }
    }
}
