/*
 * Receives a MessengerRepository through injection and keeps it in a private field.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import javax.inject.Inject

class RepositoryOwner @Inject constructor(private val repository: MessengerRepository)
