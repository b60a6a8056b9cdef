/*
 * Sends a password check with the given reason and collects the use case's responses through
 * SettingsVerifyPasswordCollector. Any exception other than cancellation is logged and posted to
 * the model's state as an error Event.
 */
package com.zalrelin.messenger.accountManagement

import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordInput
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordReason
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class VerifyPasswordCoroutine(
    private val password: String,
    private val reason: VerifyPasswordReason,
    private val model: ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val params = VerifyPasswordInput(
                password = password,
                reason = reason
            )

            model.verifyPasswordUseCase.execute(params).collect(SettingsVerifyPasswordCollector(model))
        } catch (error: Exception) {
            // Rethrowing CancellationException lets coroutine cancellation go through, so it is
            // neither logged nor shown as an error.
            if (error is CancellationException) throw error
            Timber.e(error)
            model.state.value = Event(ViewState.Error(error))
        }
    }
}
