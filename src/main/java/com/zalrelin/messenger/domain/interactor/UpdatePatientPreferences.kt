/*
 * Calling an instance with an UpdatePatientPreferencesInput forwards it to the repository's update
 * patient preferences mutation. It returns that Flow of Apollo responses exactly as the repository
 * produces it, with no mapping.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdatePatientPreferencesMutation
import com.zalrelin.messenger.domain.apollo.type.UpdatePatientPreferencesInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdatePatientPreferences @Inject constructor(
    private val repository: MessengerRepository
) {

    operator fun invoke(params: UpdatePatientPreferencesInput): Flow<ApolloResponse<UpdatePatientPreferencesMutation.Data>> {
        return repository.updatePatientPreferences(params)
    }
}
