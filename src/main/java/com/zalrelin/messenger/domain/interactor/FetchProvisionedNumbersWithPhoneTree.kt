/*
 * Builds a stream of ProvisionedNumberState from two injected use cases: the contact fetched for
 * the given ContactQuery and the phone trees.
 */
package com.zalrelin.messenger.domain.interactor

import com.zalrelin.messenger.domain.apollo.ContactQuery
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import javax.inject.Inject

/** Combines the fetched contact with the phone trees into a [ProvisionedNumberState]. */
class FetchProvisionedNumbersWithPhoneTree @Inject constructor(
    private val repository: MessengerRepository,
    private val fetchContact: FetchContactUseCase,
    private val fetchPhoneTrees: PhoneTreesUseCase
) {

    operator fun invoke(params: ContactQuery): Flow<ProvisionedNumberState> {
        // combine emits nothing until both flows have emitted once. After that it builds a new
        // state from the latest contact and phone trees each time either side emits.
        return fetchContact.fetchContact(params).combine(fetchPhoneTrees.execute()) { provisionedNumber, phoneTrees ->
            ProvisionedNumberState(provisionedNumber, phoneTrees)
        }
    }
}
