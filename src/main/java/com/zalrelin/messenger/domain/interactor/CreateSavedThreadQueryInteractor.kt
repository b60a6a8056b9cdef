/*
 * Creates a saved thread query by passing the mutation input to the repository. The returned flow
 * of Apollo responses is exposed as it is, so callers read the created data and any errors from
 * each response.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CreateSavedThreadQueryMutation
import com.zalrelin.messenger.domain.apollo.type.CreateSavedThreadQueryInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CreateSavedThreadQueryInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun createSavedThreadQuery(params: CreateSavedThreadQueryInput): Flow<ApolloResponse<CreateSavedThreadQueryMutation.Data>> =
        repository.createSavedThreadQuery(params)

}
