/*
 * Forwards an UpdateSelfServiceScheduledActionsInput to the repository's
 * updateSelfServiceScheduledActions call and returns that call's result unchanged, adding no logic
 * of its own.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.UpdateSelfServiceScheduledActionsInput
import javax.inject.Inject

class UpdateSelfServiceScheduledActionsInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute(params: UpdateSelfServiceScheduledActionsInput) = repository.updateSelfServiceScheduledActions(params)
}
