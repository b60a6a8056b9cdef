/*
 * Submits a verification-code check to the repository and exposes the flow the repository returns.
 */
package com.zalrelin.messenger.domain.interactor

import com.zalrelin.messenger.domain.apollo.CheckVerificationCodeMutation
import com.zalrelin.messenger.domain.apollo.type.CheckVerificationCodeInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CheckVerificationCodeUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * This flow carries the CheckVerificationCode result object rather than an ApolloResponse
     * wrapper, unlike most use cases in this package.
     */
    fun checkVerificationCode(params: CheckVerificationCodeInput): Flow<CheckVerificationCodeMutation.CheckVerificationCode> =
        repository.checkVerificationCode(params)

}
