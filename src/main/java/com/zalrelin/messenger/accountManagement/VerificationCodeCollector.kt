/*
 * Consumes check-verification-code payloads directly, not payloads wrapped in Apollo responses.
 */
package com.zalrelin.messenger.accountManagement

import com.zalrelin.messenger.domain.apollo.CheckVerificationCodeMutation
import app.error.DetailedException as ApiErrorException
import kotlinx.coroutines.flow.FlowCollector

internal class VerificationCodeCollector(private val model: ViewModel) :
    FlowCollector<CheckVerificationCodeMutation.CheckVerificationCode> {
    override suspend fun emit(value: CheckVerificationCodeMutation.CheckVerificationCode) {
        handleVerificationResult(value)
    }

    private suspend fun handleVerificationResult(response: CheckVerificationCodeMutation.CheckVerificationCode) {
        // Success sets twoFAVerified to true, and nothing here ever sets it back to false. Failure
        // throws with the server's message and error code, which ends collection.
        if (response.success) {
            model.twoFAVerified.value = true
        } else {
            throw ApiErrorException(response.errorMessage, response.errorCode)
        }
    }
}
