/*
 * Fetches patient thread details through the repository with a caller-built
 * ThreadDetailPatientQuery and returns the Apollo response flow.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ThreadDetailPatientQuery
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FetchThreadDetailPatientUseCase @Inject constructor(private val repository: MessengerRepository) {
    /**
     * This is kept apart from fetchThreadDetail because it takes and returns the patient query's
     * own types.
     */
    fun fetchThreadDetailPatient(params: ThreadDetailPatientQuery): Flow<ApolloResponse<ThreadDetailPatientQuery.Data>> =
        repository.threadDetailPatient(params)
}
