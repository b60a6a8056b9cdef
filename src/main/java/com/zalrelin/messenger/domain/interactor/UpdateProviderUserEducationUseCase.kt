/*
 * Wraps the provider user education update, forwarding its input to MessengerRepository.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.UpdateProviderUserEducationMutation
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderUserEducationInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateProviderUserEducationUseCase @Inject constructor(private val repository: MessengerRepository) {
    /**
     * This yields the mutation's UpdateProviderUserEducation field directly rather than an
     * ApolloResponse envelope.
     */
    fun execute(params: UpdateProviderUserEducationInput): Flow<UpdateProviderUserEducationMutation.UpdateProviderUserEducation> =
        repository.updateProviderUserEducation(params)
}
