/*
 * Looks up a port-in request draft by passing only a PortInContactsRequestType to
 * MessengerRepository.portInRequestDraft. FetchProvisionedNumbersAndPortDraftRequests calls it
 * with the type field of its input.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.PortInRequestDraftQuery
import com.zalrelin.messenger.domain.apollo.type.PortInContactsRequestType
import app.error.GraphQlErrorsException as RequestException
import app.error.DetailedException as ResponseException
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class PortInRequestDraftUseCase @Inject constructor(private val repository: MessengerRepository)  {
    /**
     * Kotlin does not enforce these declarations; they only add checked-exception signatures for
     * Java callers.
     */
    @Throws(RequestException::class, ResponseException::class)
    fun execute(params: PortInContactsRequestType): Flow<ApolloResponse<PortInRequestDraftQuery.Data>> {
        return repository.portInRequestDraft(params)
    }
}
