/*
 * Runs the delete-account request. It checks that the session account allows deletion, builds the
 * input from the verification tokens and the optional transfer target, posts Loading and collects
 * the mutation with DeleteAccountCollector. Errors are logged and posted as an Error state, while
 * cancellation is rethrown.
 */
package com.zalrelin.messenger.accountManagement

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.type.DeleteAccountInput
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class DeleteAccountCoroutine(
    private val twoFactorVerificationToken: String,
    private val transferOwnershipToEntityID: String?,
    private val passwordVerificationToken: String,
    private val model: ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // When deletion is not allowed, it returns before it posts any state or sends a
            // request.
            if (!Session.getAccount().allowDeleteAccount) {
                return
            }

            // The two-factor token is always marked present, even when it is empty.
            val one = Optional.present(twoFactorVerificationToken)
            // A transfer id becomes a one-element list, so "e1" gives ["e1"]. A null id gives
            // Absent, and the field is left out of the input.
            val two = Optional.presentIfNotNull(transferOwnershipToEntityID?.let { listOf(it) })
            val variables = DeleteAccountInput(
                passwordVerificationToken = passwordVerificationToken,
                transferOwnershipToEntityIDs = two,
                twoFactorVerificationToken = one
            )

            model.state.value = Event(ViewState.Loading)
            model.deleteAccount.deleteAccount(variables)
                .collect(DeleteAccountCollector(model))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.d(e)
            model.state.value = Event(ViewState.Error(e))
        }
    }
}
