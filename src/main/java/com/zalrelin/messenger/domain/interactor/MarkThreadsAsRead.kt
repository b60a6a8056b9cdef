/*
 * Sends a MarkThreadsAsReadInput to the repository's mark-threads-as-read mutation and returns
 * that Flow of Apollo responses. MarkThreadsAsReadConversationDetail takes the same input type but
 * calls a different mutation.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.MarkThreadsAsReadMutation
import com.zalrelin.messenger.domain.apollo.type.MarkThreadsAsReadInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class MarkThreadsAsRead @Inject constructor(
    private val repository: MessengerRepository
) {

    operator fun invoke(params: MarkThreadsAsReadInput): Flow<ApolloResponse<MarkThreadsAsReadMutation.Data>> {
        return repository.markThreadsAsRead(params)
    }
}
