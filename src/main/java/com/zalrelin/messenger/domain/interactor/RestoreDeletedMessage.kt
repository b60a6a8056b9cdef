/*
 * Restores a deleted message by forwarding the RestoreDeletedMessageInput to
 * MessengerRepository.restoreDeletedMessage. Callers get back the unchanged Flow of mutation
 * responses, including any errors it carries.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.RestoreDeletedMessageMutation
import com.zalrelin.messenger.domain.apollo.type.RestoreDeletedMessageInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class RestoreDeletedMessage @Inject constructor(
    private val repository: MessengerRepository,
) {
    fun restoreDeletedMessage(
        params: RestoreDeletedMessageInput
    ): Flow<ApolloResponse<RestoreDeletedMessageMutation.Data>> = repository.restoreDeletedMessage(params)
}
