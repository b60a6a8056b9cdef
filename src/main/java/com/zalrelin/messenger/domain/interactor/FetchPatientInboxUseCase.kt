/*
 * Loads the patient inbox from the repository and returns its flow of Apollo query responses
 * unchanged.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.PatientInboxQuery
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FetchPatientInboxUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * This takes no arguments, so the repository alone decides the query's inputs.
     */
    fun fetchPatientInbox(): Flow<ApolloResponse<PatientInboxQuery.Data>> = repository.patientInbox()

}
