/*
 * Takes no arguments and returns the repository's entityPreferences result directly, with nothing
 * added.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import javax.inject.Inject

class EntityPreferencesInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute() = repository.entityPreferences()
}
