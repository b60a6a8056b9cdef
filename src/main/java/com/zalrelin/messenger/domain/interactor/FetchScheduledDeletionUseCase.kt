/*
 * Looks up a scheduled deletion for the given String through the repository and returns the flow
 * of Apollo query responses.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ScheduledDeletionQuery
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FetchScheduledDeletionUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * This method is pure delegation, so the caller handles null data or errors.
     */
    fun fetchScheduledDeletion(params: String): Flow<ApolloResponse<ScheduledDeletionQuery.Data>> = repository.scheduledDeletion(params)

}
