/*
 * Runs the delete-organization request for the given id. Unless the provider organization forbids
 * deletion, it builds the input from the password token and the two-factor token, posts Loading,
 * and collects the mutation with DeleteOrganizationCollector. A null two-factor token becomes
 * Absent and is left out of the input. Failures are logged and posted as an Error state, while
 * cancellation is rethrown.
 */
package com.zalrelin.messenger.accountManagement

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.SessionUtils as OrganizationManager
import com.zalrelin.messenger.domain.apollo.type.DeleteOrganizationInput
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class DeleteOrganizationCoroutine(
    private val organizationId: String,
    private val passwordVerificationToken: String,
    private val twoFactorVerificationToken: String?,
    private val model: ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val org = OrganizationManager.getProviderOrganization()
            // Deletion is skipped when the current organization forbids it
            if (org?.allowDelete == false) {
                return
            }
            // The first constructor parameter is left at its default value
            val input = DeleteOrganizationInput(
                id = organizationId,
                passwordVerificationToken = passwordVerificationToken,
                twoFactorVerificationToken = Optional.presentIfNotNull(twoFactorVerificationToken)
            )
            model.state.value = Event(ViewState.Loading)
            model.deleteOrganization.deleteOrganization(input)
                .collect(DeleteOrganizationCollector(model))
        } catch (e: Exception) {
            // Rethrowing cancellation lets the coroutine stop instead of reporting it as an error.
            if (e is CancellationException) throw e
            Timber.d(e)
            model.state.value = Event(ViewState.Error(e))
        }
    }
}
