/*
 * Handles each delete-account mutation response collected by DeleteAccountCoroutine. On success it
 * posts Success, stores the formatted deletion time and the cancellation token when the payload
 * has them, then signs the model out. On a failure that has a payload, it posts an Error state and
 * throws, and the coroutine's catch logs the exception and posts Error again.
 */
package com.zalrelin.messenger.accountManagement

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteAccountMutation
import com.zalrelin.messenger.utils.DateFormatter
import com.zalrelin.messenger.utils.Event
import app.error.DetailedException as ApiErrorException
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteAccountCollector(private val model: ViewModel): FlowCollector<ApolloResponse<DeleteAccountMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<DeleteAccountMutation.Data>) {
        handleDeleteAccountResult(value)
    }

    private suspend fun handleDeleteAccountResult(response: ApolloResponse<DeleteAccountMutation.Data>) {
        // Comparing with true turns null data, a null payload or a null flag into false, so each
        // of these takes the failure branch.
        val successful = response.data?.deleteAccount?.success == true
        if (successful) {
            model.state.value = Event(ViewState.Success)
            response.data?.deleteAccount?.let { deleteAccountInfo ->
                deleteAccountInfo.scheduledFor?.let {
                    // scheduledFor is parsed as a double before truncating to Long, so a fractional
                    // value such as "1.7E9" is accepted and its fraction dropped.
                    model.accountDeletionScheduledFor.value =
                        DateFormatter.formatTimestamp(it.toDouble().toLong())
                            .toString()
                }
                deleteAccountInfo.cancellationToken?.let {
                    model.cancellationToken.value = it
                }
            }
            // Runs only after the deletion time and the token have been written to the model.
            model.signOut()
        } else {
            // The exception carries the server's message, or an empty one, and code 0.
            val error = response.data?.deleteAccount?.let {
                ApiErrorException(it.errorMessage.orEmpty(), 0)
            }
            // A missing payload leaves the state untouched.
            if (error != null) {
                model.state.value = Event(ViewState.Error(error))
                throw error
            }
        }
    }
}
