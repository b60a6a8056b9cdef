/*
 * Turns a verification-code check result into screen state: each emitted result clears loading and
 * stores a CheckVerificationCodeResponse with the success flag and, only when an error message
 * exists, a DetailedException carrying that message and the error code.
 */
package com.zalrelin.messenger.accountManagement

import com.zalrelin.messenger.domain.apollo.CheckVerificationCodeMutation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.error.DetailedException

class AccountVerificationCheckCodeCollector(
    private val viewModel: AccountVerificationViewModel,
) : FlowCollector<CheckVerificationCodeMutation.CheckVerificationCode> {

    override suspend fun emit(value: CheckVerificationCodeMutation.CheckVerificationCode) {
        handleResult(value)
    }

    private suspend fun handleResult(result: CheckVerificationCodeMutation.CheckVerificationCode) {

        // update re-applies the copy if screenState changes concurrently, so fields it does not
        // touch, such as error, are kept.
        viewModel.screenState.update {
            it.copy(loading = false, checkVerificationCodeResponse =
            AccountVerificationViewModel.CheckVerificationCodeResponse(result.success, result.errorMessage?.let { errorMessage ->
                DetailedException(
                    message = errorMessage,
                    code = result.errorCode,
                )
            })
            )
        }
    }
}
