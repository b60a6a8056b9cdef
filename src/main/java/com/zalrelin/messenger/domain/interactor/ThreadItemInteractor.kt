/*
 * Fetches one thread item by its id through the repository. The id string is forwarded without
 * checks and the response flow is returned unchanged.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ThreadItemQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ThreadItemInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun fetchThreadItem(threadItemId: String): Flow<ApolloResponse<ThreadItemQuery.Data>> =
        repository.threadItem(threadItemId)

}
