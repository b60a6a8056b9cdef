/*
 * Wraps the interim-call dialing mutation, passing its input to MessengerRepository.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DialInterimCallMutation
import com.zalrelin.messenger.domain.apollo.type.DialInterimCallInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DialInterimCallUseCase @Inject constructor(private val repository: MessengerRepository) {
    /**
     * The input is forwarded as is, and the flow yields raw ApolloResponse objects for the caller
     * to inspect.
     */
    fun execute(params: DialInterimCallInput): Flow<ApolloResponse<DialInterimCallMutation.Data>> =
        repository.dialInterimCall(params)
}
