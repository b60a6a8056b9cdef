/*
 * Returns MessengerRepository.phoneTrees as a flow of PhoneTree lists that is already unwrapped
 * from ApolloResponse. It is one of the four sources combined by
 * FetchProvisionedNumbersAndPortDraftRequests.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.fragment.PhoneTree
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class PhoneTreesUseCase @Inject constructor(private val repository: MessengerRepository) {
    fun execute(): Flow<List<PhoneTree>> {
        return repository.phoneTrees()
    }
}
