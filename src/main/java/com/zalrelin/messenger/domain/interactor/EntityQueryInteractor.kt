/*
 * Passes the given string straight to repository.entity and returns its result; an empty string is
 * not checked here.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import javax.inject.Inject

class EntityQueryInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute(params: String) = repository.entity(params)
}
