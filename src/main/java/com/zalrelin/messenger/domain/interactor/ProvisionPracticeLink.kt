/*
 * Invoking an instance with a ProvisionPracticeLinkInput calls the repository's practice link
 * provisioning mutation and returns that Flow of Apollo responses, unchanged and unfiltered, to
 * the caller.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ProvisionPracticeLinkMutation
import com.zalrelin.messenger.domain.apollo.type.ProvisionPracticeLinkInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ProvisionPracticeLink @Inject constructor(
    private val repository: MessengerRepository
) {

    operator fun invoke(params: ProvisionPracticeLinkInput): Flow<ApolloResponse<ProvisionPracticeLinkMutation.Data>> {
        return repository.provisionPracticeLink(params)
    }
}
