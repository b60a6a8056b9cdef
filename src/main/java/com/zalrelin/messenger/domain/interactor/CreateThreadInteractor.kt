package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.CreateThreadInput

/**
 * Use case that passes a thread creation request to the repository.
 */
class CreateThreadInteractor(private val repository: MessengerRepository) {
    fun execute(params: CreateThreadInput) = repository.createThread(params)
}
