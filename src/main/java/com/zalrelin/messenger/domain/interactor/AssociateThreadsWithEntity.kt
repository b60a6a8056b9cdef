/*
 * Wraps one repository call: the AssociateThreadsWithEntityInput goes unchanged to
 * MessengerRepository.associateThreadsWithEntity, and that call's Flow of Apollo responses is
 * returned as is.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.AssociateThreadsWithEntityMutation
import com.zalrelin.messenger.domain.apollo.type.AssociateThreadsWithEntityInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class AssociateThreadsWithEntity @Inject constructor(
    private val repository: MessengerRepository
) {
    /**
     * This adds no mapping or error handling, so callers see exactly what the repository emits.
     */
    fun associateThreadsWithEntity(params: AssociateThreadsWithEntityInput): Flow<ApolloResponse<AssociateThreadsWithEntityMutation.Data>> =
        repository.associateThreadsWithEntity(params)
}
