/*
 * Hands an UpdateSpruceSubscriptionInput straight to the repository's updateSpruceSubscription
 * call and returns whatever it produces, with no validation.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.UpdateSpruceSubscriptionInput
import javax.inject.Inject

class UpdateSpruceSubscriptionInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute(params: UpdateSpruceSubscriptionInput) = repository.updateSpruceSubscription(params)
}
