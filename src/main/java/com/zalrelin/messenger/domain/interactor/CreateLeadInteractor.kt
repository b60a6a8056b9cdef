/*
 * Forwards a lead-creation mutation input to the injected repository and returns its flow of
 * Apollo responses. Checking the data and errors of each response is left to the caller.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CreateLeadMutation
import com.zalrelin.messenger.domain.apollo.type.CreateLeadInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CreateLeadInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun createLead(params: CreateLeadInput): Flow<ApolloResponse<CreateLeadMutation.Data>> =
        repository.createLead(params)

}
