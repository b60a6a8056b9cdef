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
        // If the response has no verifyPassword data, the method returns without any update. In
        // that case loading stays true and no response is recorded.
        val success = response.data?.verifyPassword ?: return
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
