/*
 * Passes an archive-threads mutation input straight to the injected repository. It returns the
 * resulting flow of Apollo responses without filtering, mapping or catching failures on the way.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ArchiveThreadsMutation
import com.zalrelin.messenger.domain.apollo.type.ArchiveThreadsInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ArchiveThreadsInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun archiveThreads(params: ArchiveThreadsInput): Flow<ApolloResponse<ArchiveThreadsMutation.Data>> =
        repository.archiveThreads(params)

}
