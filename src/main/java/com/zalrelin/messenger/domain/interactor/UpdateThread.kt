/*
 * Updates a thread by forwarding UpdateThreadInput to the injected repository and returning the
 * Flow of UpdateThreadMutation responses exactly as emitted.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateThreadMutation
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateThread @Inject constructor(
    private val repository: MessengerRepository,
) {
    fun updateThread(
        params: UpdateThreadInput,
    ): Flow<ApolloResponse<UpdateThreadMutation.Data>> = repository.updateThread(params)
}
