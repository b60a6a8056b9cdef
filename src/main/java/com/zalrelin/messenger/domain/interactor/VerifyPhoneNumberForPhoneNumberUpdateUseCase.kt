/*
 * Passes a VerifyPhoneNumberForPhoneNumberUpdateInput to
 * MessengerRepository.verifyPhoneNumberForPhoneNumberUpdate and returns the full ApolloResponse
 * flow. The account-creation variant differs: it takes VerifyPhoneNumberInput and yields only the
 * unwrapped payload.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.VerifyPhoneNumberForPhoneNumberUpdateMutation
import com.zalrelin.messenger.domain.apollo.type.VerifyPhoneNumberForPhoneNumberUpdateInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class VerifyPhoneNumberForPhoneNumberUpdateUseCase @Inject constructor(private val repository: MessengerRepository)  {
    fun execute(params: VerifyPhoneNumberForPhoneNumberUpdateInput): Flow<ApolloResponse<VerifyPhoneNumberForPhoneNumberUpdateMutation.Data>> {
        return repository.verifyPhoneNumberForPhoneNumberUpdate(params)
    }
}
