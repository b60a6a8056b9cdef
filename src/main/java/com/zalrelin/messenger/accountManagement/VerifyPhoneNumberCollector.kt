/*
 * Handles the reply to verifying a phone number before a phone number update. On success it stores
 * the reply and clears loading. It also records the number given at construction as pending data
 * to update, with the email left null. Missing and unsuccessful replies both throw
 * DetailedException.
 */
package com.zalrelin.messenger.accountManagement

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.VerifyPhoneNumberForPhoneNumberUpdateMutation
import app.error.DetailedException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * phoneNumber comes from the caller, not from the response, so dataToUpdate holds whatever number
 * this collector was built with.
 */
internal class VerifyPhoneNumberCollector(
    private val viewModel: AccountUpdateViewModel, private val phoneNumber: String
) : FlowCollector<ApolloResponse<VerifyPhoneNumberForPhoneNumberUpdateMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<VerifyPhoneNumberForPhoneNumberUpdateMutation.Data>) {
        handleVerifyPhoneNumber(value)
    }

    private fun handleVerifyPhoneNumber(response: ApolloResponse<VerifyPhoneNumberForPhoneNumberUpdateMutation.Data>) {
        // Missing data throws a DetailedException carrying the response errors; failure throws
        // with only the message.
        response.data?.verifyPhoneNumberForPhoneNumberUpdate?.let { verifyPhoneNumber ->
            if (!verifyPhoneNumber.success) throw DetailedException(verifyPhoneNumber.errorMessage)
            // UpdatedData takes the email first, so the null fills the email slot here, the
            // reverse of the email verification collector.
            viewModel.screenState.update {
                it.copy(
                    loading = false,
                    verifyPhoneForPhoneUpdateRes = verifyPhoneNumber,
                    dataToUpdate = AccountUpdateViewModel.UpdatedData(null, phoneNumber)
                )
            }
        } ?: throw DetailedException(response.errors?.joinToString { it.message }.orEmpty())
    }
}
