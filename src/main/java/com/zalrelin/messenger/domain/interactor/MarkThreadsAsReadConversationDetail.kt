/*
 * Takes the same MarkThreadsAsReadInput as MarkThreadsAsRead but routes it to the repository's
 * conversation-detail variant, whose response data type is
 * MarkThreadsAsReadConversationDetailMutation.Data. The Flow is returned as the repository gives
 * it.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.MarkThreadsAsReadConversationDetailMutation
import com.zalrelin.messenger.domain.apollo.type.MarkThreadsAsReadInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class MarkThreadsAsReadConversationDetail @Inject constructor(
    private val repository: MessengerRepository
) {

    operator fun invoke(params: MarkThreadsAsReadInput): Flow<ApolloResponse<MarkThreadsAsReadConversationDetailMutation.Data>> {
        return repository.markThreadsAsReadConversationDetail(params)
    }
}
