/*
 * Gives dependency injection a class built around one MessengerRepository instance.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import javax.inject.Inject

class BaseRepositoryInteractor @Inject constructor(private val repository: MessengerRepository)
