/*
 * Verifies an email for an email update by forwarding the input to the repository and returning
 * its Apollo mutation response flow.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.VerifyEmailForEmailUpdateMutation
import com.zalrelin.messenger.domain.apollo.type.VerifyEmailForEmailUpdateInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class VerifyEmailForEmailUpdateUseCase @Inject constructor(private val repository: MessengerRepository) {
    /**
     * This is separate from the account-creation verification and calls its own repository method,
     * verifyEmailForEmailUpdate.
     */
    fun verifyEmailForEmailUpdate(params: VerifyEmailForEmailUpdateInput): Flow<ApolloResponse<VerifyEmailForEmailUpdateMutation.Data>> =
        repository.verifyEmailForEmailUpdate(params)
}
