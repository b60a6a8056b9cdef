/*
 * Deletes an entity by forwarding the DeleteEntityInput to the repository and returning its
 * mutation response flow without change.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteEntityMutation
import com.zalrelin.messenger.domain.apollo.type.DeleteEntityInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DeleteEntityUseCase @Inject constructor(private val repository: MessengerRepository) {
    /**
     * Callers get exactly what the repository's flow emits, because this class adds no behaviour
     * in between.
     */
    fun deleteEntity(params: DeleteEntityInput): Flow<ApolloResponse<DeleteEntityMutation.Data>> = repository.deleteEntity(params)
}
