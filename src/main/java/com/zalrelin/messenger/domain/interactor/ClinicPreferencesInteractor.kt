/*
 * Exposes the clinic preferences query as a flow, delegating straight to MessengerRepository with
 * no arguments and returning each ApolloResponse unchanged.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.ClinicPreferencesQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ClinicPreferencesInteractor @Inject constructor(
    private val repository: MessengerRepository
) {
    /**
     * Errors and null data pass through to the collector.
     */
    fun fetchClinicPreferences(): Flow<ApolloResponse<ClinicPreferencesQuery.Data>> {
        return repository.clinicPreferences()
    }
}
