/*
 * Exposes thread deletion as a callable object: invoking it with a DeleteThreadInput returns the
 * repository's Flow of Apollo responses for the delete mutation, passed through unchanged.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteThreadMutation
import com.zalrelin.messenger.domain.apollo.type.DeleteThreadInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DeleteThread @Inject constructor(
    private val repository: MessengerRepository
) {

    operator fun invoke(params: DeleteThreadInput): Flow<ApolloResponse<DeleteThreadMutation.Data>> {
        return repository.deleteThread(params)
    }
}
