package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository

/**
 * Use case that loads care data from the repository; it takes no input.
 */
class GetCareInteractor(private val repository: MessengerRepository) {
    fun execute() = repository.getCare()
}
