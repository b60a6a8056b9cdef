/*
 * Updates a saved thread query by handing the mutation input to the repository and returning its
 * flow of Apollo responses unchanged. Callers read the updated data and any errors from each
 * response.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateSavedThreadQueryMutation
import com.zalrelin.messenger.domain.apollo.type.UpdateSavedThreadQueryInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateSavedThreadQueryInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun updateSavedThreadQuery(params: UpdateSavedThreadQueryInput): Flow<ApolloResponse<UpdateSavedThreadQueryMutation.Data>> =
        repository.updateSavedThreadQuery(params)

}
