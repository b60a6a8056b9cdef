/*
 * Calling an instance with an UpdatePracticePreferencesInput passes it to the repository's update
 * practice preferences mutation. It returns the repository's Flow of Apollo responses unchanged,
 * adding no logic here.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdatePracticePreferencesMutation
import com.zalrelin.messenger.domain.apollo.type.UpdatePracticePreferencesInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdatePracticePreferences @Inject constructor(
    private val repository: MessengerRepository
) {

    operator fun invoke(params: UpdatePracticePreferencesInput): Flow<ApolloResponse<UpdatePracticePreferencesMutation.Data>> {
        return repository.updatePracticePreferences(params)
    }
}
