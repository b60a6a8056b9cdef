/*
 * Handles each delete-organization mutation response collected by DeleteOrganizationCoroutine. On
 * success it posts Success and signs the model out, then stores the formatted deletion time and
 * the cancellation token when they are present. On failure it posts an Error state and throws, and
 * the coroutine's catch logs the exception and posts Error again. Null data or a null payload does
 * nothing.
 */
package com.zalrelin.messenger.accountManagement

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteOrganizationMutation
import com.zalrelin.messenger.utils.DateFormatter
import com.zalrelin.messenger.utils.Event
import app.error.DetailedException as ApiErrorException
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteOrganizationCollector(private val model: ViewModel) :
    FlowCollector<ApolloResponse<DeleteOrganizationMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<DeleteOrganizationMutation.Data>) {
        handleDeleteOrganizationResult(value)
    }

    private suspend fun handleDeleteOrganizationResult(response: ApolloResponse<DeleteOrganizationMutation.Data>) {
        val deleteOrg = response.data?.deleteOrganization
        deleteOrg?.let {
            if (it.success) {
                model.state.value = Event(ViewState.Success)
                // Sign-out runs before the deletion time and the token are written to the model.
                model.signOut()
                deleteOrg.scheduledFor?.let {
                    model.accountDeletionScheduledFor.value =
                        DateFormatter.formatTimestamp(it.toDouble().toLong())
                            .toString()
                }
                deleteOrg.cancellationToken?.let {
                    model.cancellationToken.value = it
                }
            } else {
                // A failure, with or without an error message, is reported.
                ApiErrorException(deleteOrg.errorMessage.orEmpty(), 0).let {
                    model.state.value = Event(ViewState.Error(it))
                    throw it
                }
            }
        }
    }
}
