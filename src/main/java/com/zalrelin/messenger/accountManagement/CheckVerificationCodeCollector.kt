/*
 * A stateless singleton flow collector for verification-code check results: it does nothing on
 * success and throws a DetailedException on failure, so the error surfaces where the flow is
 * collected.
 */
package com.zalrelin.messenger.accountManagement

import com.zalrelin.messenger.domain.apollo.CheckVerificationCodeMutation
import app.error.DetailedException
import kotlinx.coroutines.flow.FlowCollector

internal object CheckVerificationCodeCollector : FlowCollector<CheckVerificationCodeMutation.CheckVerificationCode> {

    override suspend fun emit(value: CheckVerificationCodeMutation.CheckVerificationCode) {
        handleCheckCode(value)
    }

    private fun handleCheckCode(code: CheckVerificationCodeMutation.CheckVerificationCode) {
        // Both the message and the error code go into the exception, while the other collectors
        // here pass only the message.
        if (!code.success) throw DetailedException(code.errorMessage, code.errorCode)
    }
}
