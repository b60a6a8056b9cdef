/*
 * Passes a prebuilt AssociateAttributionAndInviteMutation object straight to the injected
 * repository and returns whatever that repository call yields, unchanged.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.AssociateAttributionAndInviteMutation
import javax.inject.Inject

class AssociateAttributionAndInviteInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute(params: AssociateAttributionAndInviteMutation) = repository.associateAttributionAndInvite(params)
}
