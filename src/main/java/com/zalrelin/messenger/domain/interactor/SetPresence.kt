/*
 * Passes a SetPresenceInput to the repository's set presence mutation and returns its Flow of
 * Apollo responses. The invoke operator lets callers write setPresence(input).
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.SetPresenceMutation
import com.zalrelin.messenger.domain.apollo.type.SetPresenceInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SetPresence @Inject constructor(
    private val repository: MessengerRepository
) {

    operator fun invoke(input: SetPresenceInput): Flow<ApolloResponse<SetPresenceMutation.Data>> {
        return repository.setPresence(input)
    }
}
