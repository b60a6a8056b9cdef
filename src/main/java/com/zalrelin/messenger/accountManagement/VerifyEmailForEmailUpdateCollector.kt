/*
 * Handles the reply to the step that verifies a new email before it replaces the current one. On
 * success it stores the reply and clears loading. It then records the requested email as pending
 * data to update, with the phone left null. A reply marked unsuccessful throws with its message.
 */
package com.zalrelin.messenger.accountManagement

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.VerifyEmailForEmailUpdateMutation
import com.zalrelin.messenger.domain.apollo.type.VerifyEmailForEmailUpdateInput
import app.error.DetailedException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * input is the mutation input, and only its email is used, to fill dataToUpdate after a successful
 * reply.
 */
internal class VerifyEmailForEmailUpdateCollector(
    private val viewModel: AccountUpdateViewModel,
    private val input: VerifyEmailForEmailUpdateInput
) : FlowCollector<ApolloResponse<VerifyEmailForEmailUpdateMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<VerifyEmailForEmailUpdateMutation.Data>) {
        handleVerifyEmail(value)
    }

    private fun handleVerifyEmail(response: ApolloResponse<VerifyEmailForEmailUpdateMutation.Data>) {
        // With no data or payload a DetailedException carrying the response errors is thrown.
        response.data?.verifyEmailForEmailUpdate?.let { verifyEmailForEmailUpdate ->
            if (!verifyEmailForEmailUpdate.success) throw DetailedException(verifyEmailForEmailUpdate.errorMessage)
            // UpdatedData(email, null) has the same shape that ModifyAccountContactCollector
            // takes; that collector saves the email part to Session.
            viewModel.screenState.update {
                it.copy(
                    loading = false,
                    verifyEmailForEmailUpdateRes = verifyEmailForEmailUpdate,
                    dataToUpdate = AccountUpdateViewModel.UpdatedData(input.email, null)
                )
            }
        } ?: throw DetailedException(response.errors?.joinToString { it.message }.orEmpty())
    }
}
