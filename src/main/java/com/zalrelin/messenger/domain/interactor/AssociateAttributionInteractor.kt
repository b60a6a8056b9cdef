/*
 * Forwards an AssociateAttributionInput to the injected repository's associateAttribution call and
 * returns that call's result without any transformation.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.AssociateAttributionInput
import javax.inject.Inject

class AssociateAttributionInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute(params: AssociateAttributionInput) = repository.associateAttribution(params)
}
