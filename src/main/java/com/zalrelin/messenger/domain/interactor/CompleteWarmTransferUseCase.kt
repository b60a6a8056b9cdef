/*
 * Forwards a CompleteWarmTransferInput to MessengerRepository.completeWarmTransfer and returns
 * that flow as is. Callers receive the whole ApolloResponse and must read its data or errors
 * themselves.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CompleteWarmTransferMutation
import com.zalrelin.messenger.domain.apollo.type.CompleteWarmTransferInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CompleteWarmTransferUseCase @Inject constructor(private val repository: MessengerRepository)  {
    fun execute(params: CompleteWarmTransferInput): Flow<ApolloResponse<CompleteWarmTransferMutation.Data>> {
        return repository.completeWarmTransfer(params)
    }
}
