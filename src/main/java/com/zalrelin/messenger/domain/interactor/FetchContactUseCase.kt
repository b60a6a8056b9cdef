/*
 * Fetches a contact through the repository and returns a flow of the Fragment_contact fragment
 * instead of the raw Apollo response.
 */
package com.zalrelin.messenger.domain.interactor

import com.zalrelin.messenger.domain.apollo.ContactQuery
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FetchContactUseCase @Inject constructor(private val repository: MessengerRepository) {
    /**
     * This takes the same ContactQuery as fetchContactLight but yields a different fragment type.
     */
    fun fetchContact(params: ContactQuery): Flow<Fragment_contact> = repository.contactFragment(params)
}
