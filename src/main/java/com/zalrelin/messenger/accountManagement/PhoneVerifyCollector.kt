/*
 * Turns filtered phone verification states into UI actions. It clears the loading flag, opens the
 * error dialog on an error, and on a successful response opens the two-factor screen with the
 * returned token and message.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.MutableState
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import kotlinx.coroutines.flow.FlowCollector

internal class PhoneVerifyCollector(
    private val navigator: ComposeNavigator,
    private val isLoading: MutableState<Boolean>
) : FlowCollector<AccountUpdateViewModel.ScreenState> {

    override suspend fun emit(value: AccountUpdateViewModel.ScreenState) {
        // Cleared before the early returns, so errors and unsuccessful responses also stop the
        // spinner.
        isLoading.value = false

        if (value.error != null) {
            navigator.navigate(ErrorDialog)
            return
        }

        val response = value.verifyPhoneForPhoneUpdateRes ?: return

        if (response.success) {
            navigator.navigate(
                AccountUpdateTwoFA(
                    token = response.token ?: "",
                    message = response.message
                )
            ) {
                // Pops the back stack up to and including any existing AccountUpdateTwoFA entry,
                // so repeated successes leave a single two-factor screen.
                it.popUpTo<AccountUpdateTwoFA> { inclusive = true }
            }
        }
    }
}
