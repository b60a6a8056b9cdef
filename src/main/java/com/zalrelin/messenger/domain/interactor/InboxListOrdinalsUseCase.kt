/*
 * Takes no parameters and returns MessengerRepository.inboxListOrdinals as is, giving callers the
 * full ApolloResponse for InboxListOrdinalsQuery.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.InboxListOrdinalsQuery
import app.error.GraphQlErrorsException as RequestException
import app.error.DetailedException as ResponseException
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class InboxListOrdinalsUseCase @Inject constructor(private val repository: MessengerRepository)  {
    /**
     * The declared exceptions are the aliased GraphQlErrorsException and DetailedException, which
     * only Java callers see as checked.
     */
    @Throws(RequestException::class, ResponseException::class)
    fun execute(): Flow<ApolloResponse<InboxListOrdinalsQuery.Data>> {
        return repository.inboxListOrdinals()
    }
}
