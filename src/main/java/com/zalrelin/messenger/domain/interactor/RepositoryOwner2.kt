/*
 * Declares only a private injected MessengerRepository and no other members.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import javax.inject.Inject

class RepositoryOwner2 @Inject constructor(
    private val repository: MessengerRepository,
)
