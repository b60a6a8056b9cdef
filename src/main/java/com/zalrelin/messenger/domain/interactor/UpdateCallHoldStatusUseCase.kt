/*
 * Updates a call's hold status by forwarding an UpdateCallHoldStatusInput to the repository and
 * returning its mutation response flow.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateCallHoldStatusMutation
import com.zalrelin.messenger.domain.apollo.type.UpdateCallHoldStatusInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateCallHoldStatusUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * Each call invokes the repository again, and this class keeps no hold state of its own.
     */
    fun updateCallHoldStatus(params: UpdateCallHoldStatusInput): Flow<ApolloResponse<UpdateCallHoldStatusMutation.Data>> =
        repository.updateCallHoldStatus(params)

}
