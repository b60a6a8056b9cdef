package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository

/**
 * Use case that loads an entity profile for the given input.
 */
class EntityProfileInteractor(private val repository: MessengerRepository) {
    fun execute(params: EntityProfileInput) = repository.entityProfile(params)
}
