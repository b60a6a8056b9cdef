/*
 * Wraps the mutation that marks threads as read-only, forwarding its input to MessengerRepository.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.MarkThreadsAsReadOnlyMutation
import com.zalrelin.messenger.domain.apollo.type.MarkThreadsAsReadOnlyInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class MarkThreadsAsReadOnlyUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * No validation or mapping happens here; each emission is the mutation's full ApolloResponse,
     * which callers inspect for data or errors.
     */
    fun execute(params: MarkThreadsAsReadOnlyInput): Flow<ApolloResponse<MarkThreadsAsReadOnlyMutation.Data>> = repository.markThreadsAsReadOnly(params)
}
