/*
 * Wraps an injected repository but defines no methods that use it.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import javax.inject.Inject

class EmptyInteractor @Inject constructor(private val repository: MessengerRepository) {

}
