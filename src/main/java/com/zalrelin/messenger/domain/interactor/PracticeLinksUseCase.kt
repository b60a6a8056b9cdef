/*
 * Runs a caller-built PracticeLinksQuery through MessengerRepository.practiceLinks. The query
 * object itself, not a separate input type, carries the variables.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.PracticeLinksQuery
import app.error.GraphQlErrorsException as RequestException
import app.error.DetailedException as ResponseException
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class PracticeLinksUseCase @Inject constructor(private val repository: MessengerRepository) {
    /**
     * The aliased exception types are declared for Java interop only and change nothing for Kotlin
     * callers.
     */
    @Throws(RequestException::class, ResponseException::class)
    fun execute(params: PracticeLinksQuery): Flow<ApolloResponse<PracticeLinksQuery.Data>> {
        return repository.practiceLinks(params)
    }
}
