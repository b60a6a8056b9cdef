/*
 * Sends an entity-creation input to the repository and returns a flow of the entity detail
 * fragment itself. Callers therefore see no Apollo response wrapper or its error list.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.type.CreateEntityInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CreateEntityInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun createEntity(params: CreateEntityInput): Flow<EntityDetail> =
        repository.createEntity(params)

}
