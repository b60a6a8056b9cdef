package com.zalrelin.messenger.nux

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.CheckVerificationCodeMutation
import com.zalrelin.messenger.domain.apollo.type.AccountCreationIntent
import com.zalrelin.messenger.domain.apollo.type.CheckVerificationCodeInput
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Checks an email verification code and, on success, marks the address as verified.
 */
internal class VerifyEmailCodeContinuation(
    private val email: String,
    private val accountInviteClientId: String,
    private val isProviderFlow: Boolean,
    private val isPatientFlow: Boolean,
    private val code: String,
    private val repository: AccountCreationRepository
) : suspend (CoroutineScope) -> Result<CheckVerificationCodeMutation.CheckVerificationCode> {

    /**
     * Runs the check as a suspend function value; the scope argument is not used by the body.
     */
    override suspend fun invoke(
        scope: CoroutineScope
    ): Result<CheckVerificationCodeMutation.CheckVerificationCode> {
        // Any failure other than cancellation, including a missing token or a failed request, comes back as a failed
        // Result instead of being thrown.
        return runCatching {
            // The verification token is cached under the email address itself
            val token =
                checkNotNull(FlowDataCache.get(email) as? String) { "Verification token not found" }
            // Provider takes precedence when both flags are set; with neither set the intent is
            // UNKNOWN.
            val intent =
                if (isProviderFlow) {
                    AccountCreationIntent.PROVIDER
                } else if (isPatientFlow) {
                    AccountCreationIntent.PATIENT
                } else {
                    AccountCreationIntent.UNKNOWN
                }

            val input =
                CheckVerificationCodeInput(
                    accountCreationIntent = Optional.present(intent),
                    accountInviteClientID = Optional.present(accountInviteClientId),
                    code = code,
                    token = token
                )

            // Only the first emitted response is used.
            val response = repository.checkVerificationCodeUseCase.checkVerificationCode(input).first()
            if (response.success) {
                // This key is what patient account creation reads to accept the email token; it is
                // written only on success, so a failed check leaves any earlier flag untouched.
                FlowDataCache["emailAddressVerified:$email"] = true
            }
            response
        }.onFailure { if (it is CancellationException) throw it }
    }
}
