/*
 * Handles the reply to a password check. A successful reply is stored in screen state along with
 * its token, kept separately as passwordVerificationToken, and loading is cleared. Failures
 * surface as DetailedException from the collector.
 */
package com.zalrelin.messenger.accountManagement

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.VerifyPasswordMutation
import app.error.DetailedException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class VerifyPasswordCollector(
    private val viewModel: AccountUpdateViewModel
) : FlowCollector<ApolloResponse<VerifyPasswordMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<VerifyPasswordMutation.Data>) {
        handleVerifyPassword(value)
    }

    private fun handleVerifyPassword(response: ApolloResponse<VerifyPasswordMutation.Data>) {
        // A null payload throws a DetailedException carrying the response errors; an unsuccessful
        // one throws before any state changes.
        response.data?.verifyPassword?.let { verifyPassword ->
            if (!verifyPassword.success) throw DetailedException(verifyPassword.errorMessage)
            // Because the success check throws first, this collector sets
            // passwordVerificationToken only from a reply whose success flag is true.
            viewModel.screenState.update {
                it.copy(
                    loading = false,
                    verifyPasswordRes = verifyPassword,
                    passwordVerificationToken = verifyPassword.token
                )
            }
        } ?: throw DetailedException(response.errors?.joinToString { it.message }.orEmpty())
    }
}
