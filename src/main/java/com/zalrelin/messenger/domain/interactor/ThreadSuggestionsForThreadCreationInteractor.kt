/*
 * Takes an already-built ThreadSuggestionsForThreadCreationQuery, not a raw input type, and passes
 * it unchanged to the repository, returning that call's result.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.ThreadSuggestionsForThreadCreationQuery
import javax.inject.Inject

class ThreadSuggestionsForThreadCreationInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute(params: ThreadSuggestionsForThreadCreationQuery) = repository.threadSuggestionsForThreadCreation(params)
}
