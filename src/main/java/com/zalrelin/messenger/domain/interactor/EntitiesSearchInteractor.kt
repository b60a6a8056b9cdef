/*
 * Runs an entity search by passing a query object, built by the caller with its variables already
 * set, to the repository. The response flow is returned untouched.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.EntitiesSearchQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class EntitiesSearchInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun searchEntities(params: EntitiesSearchQuery): Flow<ApolloResponse<EntitiesSearchQuery.Data>> =
        repository.entitiesSearch(params)

}
