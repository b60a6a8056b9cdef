/*
 * Sends the update-education mutation through the use case and stores the returned education state
 * on the session's current provider organization. The class is itself a suspending function of a
 * CoroutineScope, so it can be passed wherever such a lambda is expected. invoke collects the use
 * case's flow with a single shared collector, which handles each emitted result in turn. Failures
 * other than cancellation are logged at debug level and swallowed.
 */
package com.zalrelin.messenger.userEducation

import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.domain.apollo.UpdateProviderUserEducationMutation
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderUserEducationInput
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import com.zalrelin.messenger.userEducation.UserEducationManager as UserEducation

internal class MarkEducationAsShownAction(
    private val updateProviderUserEducation: UpdateProviderUserEducationUseCase,
    private val input: UpdateProviderUserEducationInput,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used in the body; the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            updateProviderUserEducation.execute(input).collect(
                ProviderUserEducationCollector,
            )
        } catch (e: Exception) {
            // Rethrows cancellation so that coroutine cancellation propagates instead of being
            // logged and swallowed like an ordinary failure.
            if (e is CancellationException) throw e
            Timber.d(e)
        }
    }

    // Stores the returned education state on the current provider organization.
    object ProviderUserEducationCollector : FlowCollector<UpdateProviderUserEducationMutation.UpdateProviderUserEducation> {
        /**
         * Writes only when success is true and the organization, provider-organization and
         * education fields are all non-null. If no current provider organization exists, the
         * mapped value is discarded.
         */
        private suspend fun handleUpdate(providerUserEducation: UpdateProviderUserEducationMutation.UpdateProviderUserEducation) {
            if (providerUserEducation.success) {
                providerUserEducation.organization?.onProviderOrganization?.providerUserEducation?.let {
                    SessionUtils.getProviderOrganization()?.providerUserEducation =
                        UserEducation.UserEducationMapper.toProviderUserEducation(it)
                }
            }
        }

        /**
         * Delegates each emitted mutation result to handleUpdate.
         */
        override suspend fun emit(value: UpdateProviderUserEducationMutation.UpdateProviderUserEducation) =
            handleUpdate(value)
    }
}
