package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository

/**
 * Use case that loads subscription cancellation reasons; it takes no input.
 */
class SubscriptionCancellationReasonsInteractor(private val repository: MessengerRepository) {
    fun execute() = repository.subscriptionCancellationReasons()
}
