/*
 * Sends an UpdatePatientEntityInfoInput through MessengerRepository.updatePatientEntityInfo and
 * returns that flow as is. The use case adds no validation, so the input is passed on exactly as
 * the caller built it.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdatePatientEntityInfoMutation
import com.zalrelin.messenger.domain.apollo.type.UpdatePatientEntityInfoInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdatePatientEntityInfoUseCase @Inject constructor(private val repository: MessengerRepository)  {
    fun execute(params: UpdatePatientEntityInfoInput): Flow<ApolloResponse<UpdatePatientEntityInfoMutation.Data>> {
        return repository.updatePatientEntityInfo(params)
    }
}
