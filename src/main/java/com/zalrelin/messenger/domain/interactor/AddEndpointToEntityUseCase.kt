/*
 * Exposes adding an endpoint to an entity as a use case that hands the input straight to
 * MessengerRepository.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.type.AddEndpointToEntityInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class AddEndpointToEntityUseCase @Inject constructor(private val repository: MessengerRepository){
    /**
     * The result is an EntityDetail fragment, not an ApolloResponse, and no mapping is added here.
     */
    fun execute(params: AddEndpointToEntityInput): Flow<EntityDetail> =
        repository.addEndpointToEntity(params)
}
