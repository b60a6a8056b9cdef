/*
 * Runs the education-update use case with a fixed input and collects its resulting flow with
 * EducationCollector. Failures do not propagate to the launching scope.
 */
package com.zalrelin.messenger.main.provider

import com.zalrelin.messenger.domain.apollo.type.UpdateProviderUserEducationInput
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase
import com.zalrelin.messenger.dialpad.networkPreference.EducationCollector
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

// Sends the education update and logs any failure instead of rethrowing it.
internal class MarkEducationAsShownCoroutine(
    private val updateProviderUserEducation: UpdateProviderUserEducationUseCase,
    private val input: UpdateProviderUserEducationInput,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            updateProviderUserEducation.execute(input).collect(EducationCollector)
        } catch (e: Exception) {
            // CancellationException is rethrown so that cancelling the scope still stops this
            // coroutine. Every other Exception is only logged at debug level.
            if (e is CancellationException) throw e
            Timber.d(e)
        }
    }
}
