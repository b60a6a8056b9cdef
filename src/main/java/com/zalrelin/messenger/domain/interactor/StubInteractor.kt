package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository

/**
 * Keeps a repository reference and declares no members.
 */
class StubInteractor(private val repository: MessengerRepository) {

}
