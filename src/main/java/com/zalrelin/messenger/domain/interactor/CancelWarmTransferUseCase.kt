/*
 * Forwards a warm-transfer cancellation input to the repository and passes back the resulting flow
 * of Apollo mutation responses as it is.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CancelWarmTransferMutation
import com.zalrelin.messenger.domain.apollo.type.CancelWarmTransferInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CancelWarmTransferUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * Nothing is transformed here, so the caller must check each response's data and errors
     * itself.
     */
    fun cancelWarmTransfer(params: CancelWarmTransferInput): Flow<ApolloResponse<CancelWarmTransferMutation.Data>> = repository.cancelWarmTransfer(params)

}
