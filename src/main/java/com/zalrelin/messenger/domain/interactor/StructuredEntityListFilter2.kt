/*
 * Forwards a String to the repository's structured entity list filter query and returns its Flow
 * of Apollo responses, typed as StructuredEntityListFilterQuery.Data.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.StructuredEntityListFilterQuery
import app.data.MessengerRepository
import app.error.GraphQlErrorsException as ApiException
import app.error.DetailedException as NetworkException
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class StructuredEntityListFilter2 @Inject constructor(
    private val repository: MessengerRepository
) {

    /**
     * As in the other interactors here, the annotation lists the aliased GraphQlErrorsException
     * and DetailedException, which matters to Java callers only.
     */
    @Throws(ApiException::class, NetworkException::class)
    operator fun invoke(params: String): Flow<ApolloResponse<StructuredEntityListFilterQuery.Data>> {
        return repository.structuredEntityListFilter(params)
    }
}
