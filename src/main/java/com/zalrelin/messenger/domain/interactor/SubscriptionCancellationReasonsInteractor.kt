/*
 * Takes no input and returns the repository's subscriptionCancellationReasons result directly,
 * adding nothing.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import javax.inject.Inject

class SubscriptionCancellationReasonsInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute() = repository.subscriptionCancellationReasons()
}
