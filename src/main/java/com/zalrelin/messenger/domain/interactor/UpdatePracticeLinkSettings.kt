/*
 * Calling an instance with an UpdatePracticeLinkSettingsInput forwards it to the repository's
 * practice link settings mutation. It returns the repository's Flow of Apollo responses directly,
 * with no mapping or handling.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdatePracticeLinkSettingsMutation
import com.zalrelin.messenger.domain.apollo.type.UpdatePracticeLinkSettingsInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdatePracticeLinkSettings @Inject constructor(
    private val repository: MessengerRepository
) {

    operator fun invoke(params: UpdatePracticeLinkSettingsInput): Flow<ApolloResponse<UpdatePracticeLinkSettingsMutation.Data>> {
        return repository.updatePracticeLinkSettings(params)
    }
}
