/*
 * Forwards the EntityProfileInput to repository.entityProfile and returns that call's result
 * unchanged.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import javax.inject.Inject

class EntityProfileInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute(params: EntityProfileInput) = repository.entityProfile(params)
}
