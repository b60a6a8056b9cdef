/*
 * Calling an instance with an UpdateStarredForThreadsInput sends it to the repository's
 * starred-threads mutation. It returns that Flow of Apollo responses unchanged, with no mapping or
 * error handling.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateStarredForThreadsMutation
import com.zalrelin.messenger.domain.apollo.type.UpdateStarredForThreadsInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateStarredForThreads @Inject constructor(
    private val repository: MessengerRepository
) {

    operator fun invoke(params: UpdateStarredForThreadsInput): Flow<ApolloResponse<UpdateStarredForThreadsMutation.Data>> {
        return repository.updateStarredForThreads(params)
    }
}
