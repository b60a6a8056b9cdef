/*
 * Forwards a schedule-to-resource mutation input to the injected repository and returns its flow
 * of Apollo responses unchanged.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ApplySelfServiceScheduleToResourceMutation
import com.zalrelin.messenger.domain.apollo.type.ApplySelfServiceScheduleToResourceInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ApplySelfServiceScheduleInteractor @Inject constructor(private val repository: MessengerRepository) {

    /**
     * The input is passed through as given, so any checking or error reporting comes from the
     * repository or from each response's own errors.
     */
    fun applySelfServiceScheduleToResource(params: ApplySelfServiceScheduleToResourceInput): Flow<ApolloResponse<ApplySelfServiceScheduleToResourceMutation.Data>> =
        repository.applySelfServiceScheduleToResource(params)

}
