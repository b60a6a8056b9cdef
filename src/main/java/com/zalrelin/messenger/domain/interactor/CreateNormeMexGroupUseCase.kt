/*
 * Wraps group creation so that callers pass the creation input and receive the group from
 * MessengerRepository as a flow.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import com.zalrelin.messenger.domain.apollo.type.CreateNormeMexGroupInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Unlike the use cases that return ApolloResponse, this one gives callers the fragment directly.
 */
class CreateNormeMexGroupUseCase @Inject constructor(private val repository: MessengerRepository) {
    /**
     * Emits the created group as an NormeMexGroup fragment.
     */
    fun execute(params: CreateNormeMexGroupInput): Flow<NormeMexGroup> = repository.createNormeMexGroup(params)
}
