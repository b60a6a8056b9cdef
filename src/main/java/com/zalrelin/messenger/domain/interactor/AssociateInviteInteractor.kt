/*
 * Forwards an AssociateInviteInput to the injected repository's associateInvite call, adding no
 * checks, and returns its result as is.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.AssociateInviteInput
import javax.inject.Inject

class AssociateInviteInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute(params: AssociateInviteInput) = repository.associateInvite(params)
}
