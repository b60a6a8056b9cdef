package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository

/**
 * Holds the repository privately and exposes no members.
 */
class RepositoryOwner(private val repository: MessengerRepository)
