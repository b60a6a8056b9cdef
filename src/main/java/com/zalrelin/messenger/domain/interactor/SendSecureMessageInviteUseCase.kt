/*
 * Forwards a SendSecureMessageInviteInput to MessengerRepository.sendSecureMessageInvite and
 * returns the ApolloResponse flow unchanged. No retries, mapping or error handling happen here, so
 * callers deal with response errors.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.SendSecureMessageInviteMutation
import com.zalrelin.messenger.domain.apollo.type.SendSecureMessageInviteInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SendSecureMessageInviteUseCase @Inject constructor(private val repository: MessengerRepository)  {
    fun execute(params: SendSecureMessageInviteInput): Flow<ApolloResponse<SendSecureMessageInviteMutation.Data>> {
        return repository.sendSecureMessageInvite(params)
    }
}
