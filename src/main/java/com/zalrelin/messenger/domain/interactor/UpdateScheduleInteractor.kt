/*
 * Updates a schedule through the repository and returns a flow of the schedule fragment itself
 * rather than an Apollo response. Callers therefore receive no error list.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.fragment.Schedule
import com.zalrelin.messenger.domain.apollo.type.UpdateScheduleInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateScheduleInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun updateSchedule(params: UpdateScheduleInput): Flow<Schedule> =
        repository.updateSchedule(params)

}
