/*
 * Runs the entity filter query through MessengerRepository as a use case.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.FilterEntitiesQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FilterEntitiesUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * The caller builds the query, filter values included, and gets each ApolloResponse back
     * unchanged.
     */
    fun execute(params: FilterEntitiesQuery): Flow<ApolloResponse<FilterEntitiesQuery.Data>> = repository.filterEntities(params)
}
