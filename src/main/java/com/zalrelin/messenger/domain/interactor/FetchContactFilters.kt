/*
 * Wraps the repository's contact filters query in a callable object. Invoke takes no arguments and
 * returns the repository's Flow of Apollo responses unchanged.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ContactFiltersQuery
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FetchContactFilters @Inject constructor(
    private val repository: MessengerRepository
) {

    operator fun invoke(): Flow<ApolloResponse<ContactFiltersQuery.Data>> {
        return repository.contactFilters()
    }
}
