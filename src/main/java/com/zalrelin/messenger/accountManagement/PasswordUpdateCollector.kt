package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.MutableState
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordReason
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the password step of an account update on once the check answers: an error opens the error dialog, a checked
 * password the step its reason names (the new email, the new phone number, or the code for the new two-step method).
 */
internal class PasswordUpdateCollector(
    private val navigator: ComposeNavigator,
    private val verifyPasswordReason: VerifyPasswordReason,
    private val updatingToTwoFactorAuthType: TwoFactorAuthType?,
    private val verifyPasswordRequestInProgress: MutableState<Boolean>,
) : FlowCollector<AccountUpdateViewModel.ScreenState> {
    override suspend fun emit(value: AccountUpdateViewModel.ScreenState) {
        verifyPasswordRequestInProgress.value = false
        if (value.error != null) {
            navigator.navigate(ErrorDialog)
            return
        }
        val response = value.verifyPasswordRes ?: return
        when (verifyPasswordReason) {
            VerifyPasswordReason.UPDATE_ACCOUNT_EMAIL -> navigator.navigate(AccountUpdateEmail)
            VerifyPasswordReason.UPDATE_ACCOUNT_PHONE_NUMBER -> navigator.navigate(AccountUpdatePhone)
            VerifyPasswordReason.UPDATE_TWO_FACTOR_AUTH_TYPE ->
                navigator.navigate(AccountUpdateTwoFA(response.twoFactorToken ?: "", response.message, updatingToTwoFactorAuthType))
            else -> Unit
        }
    }
}
