/*
 * Turns each create-lead response into view-model state. When the mutation reports success, it
 * posts a one-shot Event to leadCreated. When it reports failure with a message, it throws a
 * DetailedException that carries that message and code.
 */
package com.zalrelin.messenger.leadForm

import app.error.DetailedException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CreateLeadMutation
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.FlowCollector

internal class LeadCreatedCollector(private val viewModel: ViewModel) : FlowCollector<ApolloResponse<CreateLeadMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<CreateLeadMutation.Data>) {
        handleResponse(value)
    }

    private fun handleResponse(response: ApolloResponse<CreateLeadMutation.Data>) {
        when {
            response.data?.createLead?.success == true -> {
                viewModel.leadCreated.value = Event(Unit)
            }
            // A failed result without an error message, or a response with no data, matches no
            // branch and is dropped without notice.
            response.data?.createLead != null -> {
                with(response.data?.createLead?.errorMessage) {
                    if (this != null) {
                        throw DetailedException(
                            message = this,
                            code = response.data?.createLead?.errorCode
                        )
                    }
                }
            }
        }
    }
}
