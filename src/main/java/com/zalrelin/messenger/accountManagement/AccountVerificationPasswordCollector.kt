package com.zalrelin.messenger.accountManagement

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.VerifyPasswordMutation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.error.DetailedException

class AccountVerificationPasswordCollector(
    private val viewModel: AccountVerificationViewModel,
) : FlowCollector<ApolloResponse<VerifyPasswordMutation.Data>> {

    override suspend fun emit(value: ApolloResponse<VerifyPasswordMutation.Data>) {
        handleResponse(value)
    }

    private suspend fun handleResponse(response: ApolloResponse<VerifyPasswordMutation.Data>) {
        // If the response has no verifyPassword data, a DetailedException carrying the response
        // errors is thrown, so the caller's catch clears loading and records the failed response.
        val success = response.data?.verifyPassword
            ?: throw DetailedException(response.errors?.joinToString { it.message }.orEmpty())
        // Keeps the server result. A DetailedException is built only when errorMessage is present.
        viewModel.screenState.update {
            it.copy(loading = false,
                verifyPasswordResponse =
                AccountVerificationViewModel.VerifyPasswordResponse(success, success.errorMessage?.let { errorMessage ->
                    DetailedException(
                        message = errorMessage,
                    )
                })
            )
        }
    }
}
