/*
 * Updates a NormeMex group schedule through the repository and returns a flow of the Schedule
 * fragment instead of an Apollo response.
 */
package com.zalrelin.messenger.domain.interactor

import com.zalrelin.messenger.domain.apollo.fragment.Schedule
import com.zalrelin.messenger.domain.apollo.type.UpdateNormeMexGroupScheduleInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateNormeMexScheduleUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * The method name leaves out "Group", but it calls updateNormeMexGroupSchedule directly.
     */
    fun updateNormeMexSchedule(params: UpdateNormeMexGroupScheduleInput): Flow<Schedule> =
        repository.updateNormeMexGroupSchedule(params)

}
