/*
 * Forwards an UpdateEntityInput to MessengerRepository.updateEntity and returns a flow of
 * EntityDetail fragments, already unwrapped from any ApolloResponse.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateEntityUseCase @Inject constructor(private val repository: MessengerRepository)  {
    fun execute(params: UpdateEntityInput): Flow<EntityDetail> {
        return repository.updateEntity(params)
    }
}
