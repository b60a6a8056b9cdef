package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.fragment.Setting
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Loads whether a user takes calls: the available_to_receive_calls setting of the given node.
 */
class GetCallAvailability @Inject constructor(private val repository: MessengerRepository) {
    operator fun invoke(nodeID: String): Flow<Setting> = repository.callAvailability(nodeID)
}
