/*
 * Detaches threads from an entity by forwarding the input to the repository's
 * unassociateThreadsWithEntity mutation and returning its Apollo response flow.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UnassociateThreadsWithEntityMutation
import com.zalrelin.messenger.domain.apollo.type.UnassociateThreadsWithEntityInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UnassociateThreadsUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * The method name is longer than the class name, but the two refer to the same single
     * repository call, with nothing added.
     */
    fun unassociateThreadsWithEntity(params: UnassociateThreadsWithEntityInput): Flow<ApolloResponse<UnassociateThreadsWithEntityMutation.Data>> = repository.unassociateThreadsWithEntity(params)

}
