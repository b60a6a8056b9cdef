/*
 * Schedules a message by forwarding a ScheduleMessageInput to the repository and returning the
 * mutation response flow.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ScheduleMessageMutation
import com.zalrelin.messenger.domain.apollo.type.ScheduleMessageInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ScheduleMessageUseCase @Inject constructor(private val repository: MessengerRepository) {
    /**
     * This adds no logic of its own, so the caller must read success or errors from the emitted
     * responses.
     */
    fun scheduleMessage(params: ScheduleMessageInput): Flow<ApolloResponse<ScheduleMessageMutation.Data>> = repository.scheduleMessage(params)
}
