/*
 * Returns the repository's getCare result directly; takes no input and adds no logic of its own.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import javax.inject.Inject

class GetCareInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute() = repository.getCare()
}
