/*
 * Sends a PortInContactsInput to the repository's portInContacts mutation and returns its flow of
 * Apollo responses unchanged.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.PortInContactsMutation
import com.zalrelin.messenger.domain.apollo.type.PortInContactsInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class PortInContactsUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * Because nothing is validated here, the input must already be complete when it is passed in.
     */
    fun portInContacts(params: PortInContactsInput): Flow<ApolloResponse<PortInContactsMutation.Data>> =
        repository.portInContacts(params)

}
