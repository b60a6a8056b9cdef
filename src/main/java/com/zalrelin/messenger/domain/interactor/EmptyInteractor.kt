package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository

/**
 * Keeps a repository reference and declares no members.
 */
class EmptyInteractor(private val repository: MessengerRepository) {

}
