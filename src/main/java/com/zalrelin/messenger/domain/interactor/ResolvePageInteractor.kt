/*
 * Passes a ResolvePageInput straight to repository.resolvePage and returns its result; nothing is
 * cached or altered at this layer.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.ResolvePageInput
import javax.inject.Inject

class ResolvePageInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute(params: ResolvePageInput) = repository.resolvePage(params)
}
