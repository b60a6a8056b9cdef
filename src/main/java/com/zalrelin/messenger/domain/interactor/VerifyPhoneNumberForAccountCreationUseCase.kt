/*
 * Forwards a VerifyPhoneNumberInput to MessengerRepository.verifyPhoneNumberForAccountCreation and
 * returns a flow of the unwrapped mutation payload, not an ApolloResponse, so callers never see
 * the raw response here.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.VerifyPhoneNumberForAccountCreationMutation
import com.zalrelin.messenger.domain.apollo.type.VerifyPhoneNumberInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class VerifyPhoneNumberForAccountCreationUseCase @Inject constructor(private val repository: MessengerRepository)  {
    fun execute(params: VerifyPhoneNumberInput): Flow<VerifyPhoneNumberForAccountCreationMutation.VerifyPhoneNumberForAccountCreation> {
        return repository.verifyPhoneNumberForAccountCreation(params)
    }
}
