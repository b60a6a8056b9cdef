package com.zalrelin.messenger.accountManagement

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.VerifyPasswordMutation
import com.zalrelin.messenger.utils.Event
import app.error.DetailedException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the settings screen's password check to its observers; a refused password throws, and
 * VerifyPasswordCoroutine turns that into the error state. The server's message carries the
 * masked phone number the two-factor code goes to.
 */
internal class SettingsVerifyPasswordCollector(
    private val model: ViewModel,
) : FlowCollector<ApolloResponse<VerifyPasswordMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<VerifyPasswordMutation.Data>) {
        val verifyPassword = value.data?.verifyPassword ?: return
        if (!verifyPassword.success) throw DetailedException(verifyPassword.errorMessage)
        model.verifyPasswordResponse.value = Event(
            ViewModel.VerifyPasswordResponse(
                success = true,
                phoneNumberLastDigits = verifyPassword.message,
                token = verifyPassword.token,
                twoFactorToken = verifyPassword.twoFactorToken,
            )
        )
    }
}
