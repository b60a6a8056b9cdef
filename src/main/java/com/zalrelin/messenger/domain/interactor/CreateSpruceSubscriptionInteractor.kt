/*
 * Hands a CreateSpruceSubscriptionInput to the injected repository's createSpruceSubscription call
 * and returns that call's result untouched, with no validation here.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.CreateSpruceSubscriptionInput
import javax.inject.Inject

class CreateSpruceSubscriptionInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute(params: CreateSpruceSubscriptionInput) = repository.createSpruceSubscription(params)
}
