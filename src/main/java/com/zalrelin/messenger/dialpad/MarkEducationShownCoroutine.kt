/*
 * Sends one user-education update as a suspend block and hands each result to EducationCollector,
 * which stores it on the current organization.
 */
package com.zalrelin.messenger.dialpad

import com.zalrelin.messenger.domain.apollo.type.UpdateProviderUserEducationInput
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationInteractor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber as a_2

internal class MarkEducationShownCoroutine(
    private val updateProviderUserEducation: UpdateProviderUserEducationInteractor,
    private val input: UpdateProviderUserEducationInput?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            updateProviderUserEducation.execute(input).collect(EducationCollector)
        } catch (e: Exception) {
            // Cancellation is rethrown. Any other failure is only logged at debug level through
            // Timber, so the caller never sees an error.
            if (e is CancellationException) throw e
            a_2.d(e)
        }
    }
}
