package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.CreateSpruceSubscriptionInput

/**
 * Use case that passes a subscription creation request straight to the repository.
 */
class CreateSpruceSubscriptionInteractor(private val repository: MessengerRepository) {
    fun execute(params: CreateSpruceSubscriptionInput) = repository.createSpruceSubscription(params)
}
