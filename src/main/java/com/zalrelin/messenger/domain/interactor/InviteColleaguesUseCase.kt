/*
 * Forwards an InviteColleaguesInput to MessengerRepository.inviteColleagues and returns its flow
 * unchanged. Unlike the other use cases here, the parameter is named input, which matters only to
 * callers using named arguments.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.InviteColleaguesMutation
import com.zalrelin.messenger.domain.apollo.type.InviteColleaguesInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class InviteColleaguesUseCase @Inject constructor(private val repository: MessengerRepository)  {
    fun execute(input: InviteColleaguesInput): Flow<ApolloResponse<InviteColleaguesMutation.Data>> {
        return repository.inviteColleagues(input)
    }
}
