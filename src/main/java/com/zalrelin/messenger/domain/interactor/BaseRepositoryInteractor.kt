package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository

/**
 * Holds a repository but declares no members, so it offers callers nothing beyond construction.
 */
class BaseRepositoryInteractor(private val repository: MessengerRepository)
