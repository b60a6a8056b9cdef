/*
 * Looks up a contact through the repository and returns a flow of the ContactLight fragment
 * instead of a full Apollo response.
 */
package com.zalrelin.messenger.domain.interactor

import com.zalrelin.messenger.domain.apollo.ContactQuery
import com.zalrelin.messenger.domain.apollo.fragment.ContactLight
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FetchContactLightUseCase @Inject constructor(private val repository: MessengerRepository) {
    fun fetchContactLight(params: ContactQuery): Flow<ContactLight> = repository.contactLight(params)
}
