/*
 * Delegates to MessengerRepository.updateEntityProfile with the given UpdateEntityProfileInput and
 * passes back the full ApolloResponse flow. This differs from UpdateEntityUseCase, which yields an
 * EntityDetail fragment directly.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateEntityProfileMutation
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityProfileInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateEntityProfileUseCase @Inject constructor(private val repository: MessengerRepository)  {
    fun execute(params: UpdateEntityProfileInput): Flow<ApolloResponse<UpdateEntityProfileMutation.Data>> {
        return repository.updateEntityProfile(params)
    }
}
