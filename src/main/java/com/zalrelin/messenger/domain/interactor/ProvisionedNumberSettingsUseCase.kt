/*
 * Runs the provisioned number settings screen query through MessengerRepository.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ProvisionedNumberSettingsScreenQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ProvisionedNumberSettingsUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * The caller supplies a built query object and receives each ApolloResponse exactly as the
     * repository emits it.
     */
    fun execute(params: ProvisionedNumberSettingsScreenQuery): Flow<ApolloResponse<ProvisionedNumberSettingsScreenQuery.Data>> =
        repository.provisionedNumberSettingsScreen(params)
}
