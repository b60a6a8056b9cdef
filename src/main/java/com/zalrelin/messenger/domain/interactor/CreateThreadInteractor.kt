/*
 * Passes the CreateThreadInput directly to the repository's createThread call and returns whatever
 * that repository call returns.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.CreateThreadInput
import javax.inject.Inject

class CreateThreadInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute(params: CreateThreadInput) = repository.createThread(params)
}
