/*
 * Forwards a VisitQuery to the repository and hands back its Flow of Apollo responses, callable as
 * fetchVisit(query).
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.VisitQuery
import app.data.MessengerRepository
import app.error.GraphQlErrorsException as ApiException
import app.error.DetailedException as NetworkException
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FetchVisit @Inject constructor(
    private val repository: MessengerRepository
) {

    /**
     * The aliases resolve to GraphQlErrorsException and DetailedException. The annotation only
     * declares them to Java callers.
     */
    @Throws(ApiException::class, NetworkException::class)
    operator fun invoke(params: VisitQuery): Flow<ApolloResponse<VisitQuery.Data>> {
        return repository.visit(params)
    }
}
