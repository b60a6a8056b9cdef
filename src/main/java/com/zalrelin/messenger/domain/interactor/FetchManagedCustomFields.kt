/*
 * Forwards its single String argument to the repository's managed custom fields query and returns
 * the resulting Flow of Apollo responses, so callers write fetchManagedCustomFields(value).
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ManagedCustomFieldsQuery
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FetchManagedCustomFields @Inject constructor(
    private val repository: MessengerRepository
) {

    operator fun invoke(params: String): Flow<ApolloResponse<ManagedCustomFieldsQuery.Data>> {
        return repository.managedCustomFields(params)
    }
}
