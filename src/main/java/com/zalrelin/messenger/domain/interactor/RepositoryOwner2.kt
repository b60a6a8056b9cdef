package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository

/**
 * Holds a repository reference but exposes no members of its own.
 */
class RepositoryOwner2(
    private val repository: MessengerRepository,
)
