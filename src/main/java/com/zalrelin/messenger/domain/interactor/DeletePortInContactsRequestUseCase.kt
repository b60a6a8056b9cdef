/*
 * Passes a DeletePortInContactsRequestInput to MessengerRepository.deletePortInContactsRequest and
 * returns its flow untouched. Any success check on the ApolloResponse, such as reading its errors
 * or data, falls to the caller.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeletePortInContactsRequestMutation
import com.zalrelin.messenger.domain.apollo.type.DeletePortInContactsRequestInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DeletePortInContactsRequestUseCase @Inject constructor(private val repository: MessengerRepository)  {
    fun execute(params: DeletePortInContactsRequestInput): Flow<ApolloResponse<DeletePortInContactsRequestMutation.Data>> {
        return repository.deletePortInContactsRequest(params)
    }
}
