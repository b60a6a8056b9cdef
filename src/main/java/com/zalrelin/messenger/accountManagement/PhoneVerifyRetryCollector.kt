/*
 * Handles retried phone verification states the same way as the first attempt. It reads the same
 * response field, sends errors to the error dialog, and moves to the two-factor screen when the
 * response reports success.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.MutableState
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import kotlinx.coroutines.flow.FlowCollector

internal class PhoneVerifyRetryCollector(
    private val navigator: ComposeNavigator,
    private val isLoading: MutableState<Boolean>
) : FlowCollector<AccountUpdateViewModel.ScreenState> {
    override suspend fun emit(value: AccountUpdateViewModel.ScreenState) {
        // Reset first so that every emission, whether error, failure or success, ends the loading
        // state before any return.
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
                // The inclusive pop removes an earlier AccountUpdateTwoFA entry, so a retry
                // replaces the two-factor screen instead of stacking a second one.
                it.popUpTo<AccountUpdateTwoFA> { inclusive = true }
            }
        }
    }
}
