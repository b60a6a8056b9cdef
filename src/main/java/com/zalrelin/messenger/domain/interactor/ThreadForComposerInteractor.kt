/*
 * Loads a thread for the composer using a query object that the caller builds with its variables.
 * It delegates to the repository and returns the response flow unchanged.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ThreadForComposerQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ThreadForComposerInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun fetchThreadForComposer(params: ThreadForComposerQuery): Flow<ApolloResponse<ThreadForComposerQuery.Data>> =
        repository.threadForComposer(params)

}
