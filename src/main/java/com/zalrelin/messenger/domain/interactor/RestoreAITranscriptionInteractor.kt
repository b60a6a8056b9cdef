/*
 * Hands a RestoreAITranscriptionInput to the repository's restoreAITranscription call and returns
 * whatever that call yields, without modification.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.RestoreAITranscriptionInput
import javax.inject.Inject

class RestoreAITranscriptionInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute(param: RestoreAITranscriptionInput) = repository.restoreAITranscription(param)
}
