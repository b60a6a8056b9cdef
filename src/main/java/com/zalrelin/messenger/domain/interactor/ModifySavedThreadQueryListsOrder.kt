/*
 * Submits a new order for saved thread query lists. The ModifySavedThreadQueryListsOrderInput
 * passes straight to the repository, and the mutation's full ApolloResponse Flow is returned
 * without inspection.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifySavedThreadQueryListsOrderMutation
import com.zalrelin.messenger.domain.apollo.type.ModifySavedThreadQueryListsOrderInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ModifySavedThreadQueryListsOrder @Inject constructor(
    private val repository: MessengerRepository,
) {
    fun modifySavedThreadQueryListsOrder(params: ModifySavedThreadQueryListsOrderInput): Flow<ApolloResponse<ModifySavedThreadQueryListsOrderMutation.Data>> =
        repository.modifySavedThreadQueryListsOrder(params)
}
