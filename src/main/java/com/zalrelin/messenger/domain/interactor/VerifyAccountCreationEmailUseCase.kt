/*
 * Verifies an email for account creation by passing the input to the repository and returning its
 * Apollo mutation response flow.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.VerifyEmailForAccountCreationMutation
import com.zalrelin.messenger.domain.apollo.type.VerifyEmailForAccountCreationInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class VerifyAccountCreationEmailUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * The class name and the method name differ, but both refer to this single delegation to
     * verifyEmailForAccountCreation.
     */
    fun verifyEmailForAccountCreation(params: VerifyEmailForAccountCreationInput): Flow<ApolloResponse<VerifyEmailForAccountCreationMutation.Data>> =
        repository.verifyEmailForAccountCreation(params)

}
