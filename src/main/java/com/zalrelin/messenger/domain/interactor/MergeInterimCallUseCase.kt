/*
 * Wraps the interim-call merge mutation, passing its input to MessengerRepository.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.MergeInterimCallMutation
import com.zalrelin.messenger.domain.apollo.type.MergeInterimCallInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class MergeInterimCallUseCase @Inject constructor(private val repository: MessengerRepository) {
    /**
     * The flow carries the unmodified ApolloResponse, so the caller decides how to handle errors.
     */
    fun execute(params: MergeInterimCallInput): Flow<ApolloResponse<MergeInterimCallMutation.Data>> = repository.mergeInterimCall(params)
}
