package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.UpdateSpruceSubscriptionInput

/**
 * Use case that passes a subscription update request straight to the repository.
 */
class UpdateSpruceSubscriptionInteractor(private val repository: MessengerRepository) {
    fun execute(params: UpdateSpruceSubscriptionInput) = repository.updateSpruceSubscription(params)
}
