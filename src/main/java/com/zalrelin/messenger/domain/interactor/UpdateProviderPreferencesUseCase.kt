/*
 * Wraps the mutation that updates provider preferences, forwarding its input to
 * MessengerRepository.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateProviderPreferencesMutation
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderPreferencesInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateProviderPreferencesUseCase @Inject constructor(private val repository: MessengerRepository) {
    /**
     * No defaults or checks are applied here; the repository's flow of raw ApolloResponse objects
     * is returned as is.
     */
    fun execute(params: UpdateProviderPreferencesInput): Flow<ApolloResponse<UpdateProviderPreferencesMutation.Data>> = repository.updateProviderPreferences(params)
}
