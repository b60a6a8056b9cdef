package com.zalrelin.messenger.domain.interactor

import com.zalrelin.messenger.domain.apollo.ContactQuery
import com.zalrelin.messenger.domain.apollo.fragment.ContactLight
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow

/**
 * Lighter counterpart of FetchContactUseCase that takes the same ContactQuery.
 */
class FetchContactLightUseCase(private val repository: MessengerRepository) {
    /**
     * Emits the ContactLight fragment rather than the full contact fragment.
     */
    fun fetchContactLight(params: ContactQuery): Flow<ContactLight> = repository.contactLight(params)
}
