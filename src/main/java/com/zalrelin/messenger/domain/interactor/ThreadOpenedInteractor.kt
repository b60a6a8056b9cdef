/*
 * Passes a ThreadOpenedInput to repository.threadOpened and returns its result unchanged; the
 * caller supplies every field, as nothing is filled in here.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.ThreadOpenedInput
import javax.inject.Inject

class ThreadOpenedInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute(params: ThreadOpenedInput) = repository.threadOpened(params)
}
