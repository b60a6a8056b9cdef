/*
 * Passes the given list of entity types to repository.contactGroupEntities and returns its result;
 * an empty list is forwarded as is.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.EntityType
import javax.inject.Inject

class ContactGroupsInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute(params: List<EntityType>) = repository.contactGroupEntities(params)
}
