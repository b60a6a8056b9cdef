package com.zalrelin.messenger.accountManagement

import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordInput
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordReason
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger

internal class VerifyPasswordCoroutine(
    private val password: String,
    private val reason: VerifyPasswordReason,
    private val model: ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val params = VerifyPasswordInput(
                password,
                reason
            )

            // Each emitted response goes to VerifyPasswordCollector, which throws on a reported
            // failure. That throw lands in the catch below.
            model.verifyPasswordUseCase.execute(params).collect(VerifyPasswordCollector(model))
        } catch (error: Exception) {
            ErrorLogger.log(error)
            model.state.value = Event(ViewState.Error(error))
        }
    }
}
