/*
 * Sends an UpdateStarredForThreadsInput to repository.updateStarredForThreads unchanged and
 * returns that call's result; the threads and starred state come from the caller.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.UpdateStarredForThreadsInput
import javax.inject.Inject

class UpdateStarredForThreadsInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute(params: UpdateStarredForThreadsInput) = repository.updateStarredForThreads(params)
}
