package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository

/**
 * Use case that loads entity preferences; it takes no input.
 */
class EntityPreferencesInteractor(private val repository: MessengerRepository) {
    fun execute() = repository.entityPreferences()
}
