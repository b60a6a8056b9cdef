/*
 * Sends a RemoveTeammateInput to the repository's removeTeammate call and returns its result; no
 * checks are made here.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.RemoveTeammateInput
import javax.inject.Inject

class RemoveTeammateInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute(params: RemoveTeammateInput) = repository.removeTeammate(params)
}
