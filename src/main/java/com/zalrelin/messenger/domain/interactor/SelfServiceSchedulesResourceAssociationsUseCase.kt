/*
 * Passes a prebuilt SelfServiceSchedulesResourceAssociationsForResourcesQuery to
 * MessengerRepository.selfServiceSchedulesResourceAssociations and returns the full ApolloResponse
 * flow. The query object carries its own variables.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.SelfServiceSchedulesResourceAssociationsForResourcesQuery
import app.error.GraphQlErrorsException as RequestException
import app.error.DetailedException as ResponseException
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SelfServiceSchedulesResourceAssociationsUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * Kotlin ignores this annotation; it only makes Java callers see the two aliased exception
     * types as checked exceptions they must handle.
     */
    @Throws(RequestException::class, ResponseException::class)
    fun execute(query: SelfServiceSchedulesResourceAssociationsForResourcesQuery) : Flow<ApolloResponse<SelfServiceSchedulesResourceAssociationsForResourcesQuery.Data>> {
        return repository.selfServiceSchedulesResourceAssociations(query)
    }
}
