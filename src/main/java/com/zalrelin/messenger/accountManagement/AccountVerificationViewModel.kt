/*
 * Holds account verification state and runs its two server checks. checkVerificationCode and
 * verifyPassword each set loading, launch a use-case flow through launchAndTrackProgress in
 * viewModelScope, and pass each emission to a collector that writes the outcome into screenState.
 * Any exception instead records the error, clears loading and stores a failed response. errorShown
 * clears the error once the UI has shown it.
 */
package com.zalrelin.messenger.accountManagement

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.VerifyPasswordMutation
import com.zalrelin.messenger.domain.apollo.type.CheckVerificationCodeInput
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordInput
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordReason
import com.zalrelin.messenger.domain.interactor.CheckVerificationCodeUseCase
import com.zalrelin.messenger.domain.interactor.VerifyPasswordUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

@HiltViewModel
class AccountVerificationViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    val verifyPasswordUseCase: VerifyPasswordUseCase,
    val checkVerificationCode: CheckVerificationCodeUseCase,
) : BaseViewModel() {

    /**
     * Public and mutable so the collectors can write to it directly; it starts not loading, with
     * no error and no responses.
     */
    val screenState = MutableStateFlow(ScreenState())

    /**
     * Only error is cleared; stored responses stay, so the UI still sees the last outcome.
     */
    fun errorShown() {
        screenState.update { it.copy(error = null) }
    }

    fun checkVerificationCode(
        code: String,
        twoFAToken: String,

        ) = viewModelScope.launchAndTrackProgress {
        try {
            // Set before the request so progress shows for its whole duration; the collector or
            // the catch clears it.
            screenState.update { it.copy(loading = true) }
            checkVerificationCode.checkVerificationCode(
                CheckVerificationCodeInput(
                    code = code,
                    token = twoFAToken,
                )
            ).collect(AccountVerificationCheckCodeCollector(this@AccountVerificationViewModel))
        } catch (e: Exception) {
            // A failure is stored twice, as the general error and as a false-success response, so
            // code reading only checkVerificationCodeResponse still sees the outcome.
            screenState.update {
                it.copy(
                    error = e,
                    loading = false,
                    checkVerificationCodeResponse = CheckVerificationCodeResponse(
                        false,
                        e
                    )
                )
            }
            Timber.d(e)
        }
    }

    /**
     * Works like checkVerificationCode. Its results arrive through AccountVerificationPasswordCollector, which
     * writes into screenState.
     */
    fun verifyPassword(
        password: String,
        reason: VerifyPasswordReason
    ) =
        viewModelScope.launchAndTrackProgress {
            try {
                screenState.update { it.copy(loading = true) }
                verifyPasswordUseCase.execute(
                    VerifyPasswordInput(
                        reason = reason,
                        password = password
                    )
                ).collect(AccountVerificationPasswordCollector(this@AccountVerificationViewModel))
            } catch (e: Exception) {
                // The result is null because failure yields no VerifyPassword data; this also
                // covers the DetailedException the password collector throws when data is missing.
                screenState.update {
                    it.copy(
                        error = e,
                        loading = false,
                        verifyPasswordResponse = VerifyPasswordResponse(
                            null,
                            e
                        )
                    )
                }
                Timber.d(e)
            }
        }

    data class ScreenState(
        val error: Exception? = null,
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val checkVerificationCodeResponse: CheckVerificationCodeResponse? = null,
        val verifyPasswordResponse: VerifyPasswordResponse? = null,

        )

    data class CheckVerificationCodeResponse(
        val success: Boolean,
        val verificationCodeError: Exception?
    )

    data class VerifyPasswordResponse(
        val res: VerifyPasswordMutation.VerifyPassword?,
        val verifyPasswordError: Exception?
    )
}
