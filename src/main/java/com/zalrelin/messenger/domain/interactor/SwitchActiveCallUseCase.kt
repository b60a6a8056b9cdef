/*
 * Wraps the active-call switch mutation, handing its input to MessengerRepository.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.SwitchActiveCallMutation
import com.zalrelin.messenger.domain.apollo.type.SwitchActiveCallInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SwitchActiveCallUseCase @Inject constructor(private val repository: MessengerRepository) {
    /**
     * The input is forwarded untouched, and the caller gets each full ApolloResponse to check for
     * data or errors.
     */
    fun execute(input: SwitchActiveCallInput): Flow<ApolloResponse<SwitchActiveCallMutation.Data>> = repository.switchActiveCall(input)
}
