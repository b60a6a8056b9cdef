/*
 * Forwards a thread ID string to repository.threadPresence and returns the result; the ID is not
 * validated here.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import javax.inject.Inject

class ThreadPresenceInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute(threadId: String) = repository.threadPresence(threadId)
}
