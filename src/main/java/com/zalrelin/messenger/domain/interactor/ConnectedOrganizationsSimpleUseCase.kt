/*
 * Takes no arguments and returns the flow from MessengerRepository.connectedOrganizationsSimple
 * unchanged, each item wrapped in an ApolloResponse.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ConnectedOrganizationsSimpleQuery
import app.error.GraphQlErrorsException as RequestException
import app.error.DetailedException as ResponseException
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ConnectedOrganizationsSimpleUseCase @Inject constructor(private val repository: MessengerRepository)  {
    /**
     * Declares the two aliased exception types for Java callers only; Kotlin does not force its
     * own callers to catch them.
     */
    @Throws(RequestException::class, ResponseException::class)
    fun execute(): Flow<ApolloResponse<ConnectedOrganizationsSimpleQuery.Data>> {
        return repository.connectedOrganizationsSimple()
    }
}
