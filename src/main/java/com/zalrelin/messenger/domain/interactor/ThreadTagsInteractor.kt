/*
 * Passes a prebuilt ThreadTagsQuery to repository.threadTags and returns its result; building the
 * query is left to the caller.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.ThreadTagsQuery
import javax.inject.Inject

class ThreadTagsInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute(params: ThreadTagsQuery) = repository.threadTags(params)
}
