package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository

/**
 * Use case that looks up an entity by the given string identifier.
 */
class EntityQueryInteractor(private val repository: MessengerRepository) {
    fun execute(params: String) = repository.entity(params)
}
