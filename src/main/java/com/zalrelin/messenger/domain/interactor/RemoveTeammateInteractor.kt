package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.RemoveTeammateInput

/**
 * Use case that passes a teammate removal request to the repository.
 */
class RemoveTeammateInteractor(private val repository: MessengerRepository) {
    fun execute(params: RemoveTeammateInput) = repository.removeTeammate(params)
}
