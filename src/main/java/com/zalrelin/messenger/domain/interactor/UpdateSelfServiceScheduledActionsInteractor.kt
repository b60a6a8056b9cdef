package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.UpdateSelfServiceScheduledActionsInput

/**
 * Use case that passes updated self-service scheduled actions to the repository unchanged.
 */
class UpdateSelfServiceScheduledActionsInteractor(private val repository: MessengerRepository) {
    fun execute(params: UpdateSelfServiceScheduledActionsInput) = repository.updateSelfServiceScheduledActions(params)
}
