/*
 * Acts on filtered email verification states. It stops loading, shows the error dialog when an
 * error is present, and on success opens the two-factor screen with the response token and
 * message.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.MutableState
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import kotlinx.coroutines.flow.FlowCollector

internal class VerifyEmailUpdateCollector(
    private val navigator: ComposeNavigator,
    private val isLoading: MutableState<Boolean>
) : FlowCollector<AccountUpdateViewModel.ScreenState> {
    override suspend fun emit(value: AccountUpdateViewModel.ScreenState) {
        // Set before the checks so every state, including errors and unsuccessful responses,
        // clears the spinner.
        isLoading.value = false

        if (value.error != null) {
            navigator.navigate(ErrorDialog)
            return
        }

        val response = value.verifyEmailForEmailUpdateRes ?: return

        // A response with success false triggers no navigation, so the user stays on the current
        // screen.
        if (response.success) {
            navigator.navigate(
                AccountUpdateTwoFA(
                    token = response.token ?: "",
                    message = response.message
                )
            ) {
                // Removes any existing AccountUpdateTwoFA entry, inclusive, so only one two-factor
                // screen stays on the back stack.
                it.popUpTo<AccountUpdateTwoFA> { inclusive = true }
            }
        }
    }
}
