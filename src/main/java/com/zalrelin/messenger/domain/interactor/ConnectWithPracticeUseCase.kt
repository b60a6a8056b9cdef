/*
 * Delegates to MessengerRepository.connectWithPractice with the given input, adding no mapping,
 * checks or error handling. The returned flow carries the full ApolloResponse for
 * ConnectWithPracticeMutation.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ConnectWithPracticeMutation
import com.zalrelin.messenger.domain.apollo.type.ConnectWithPracticeInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ConnectWithPracticeUseCase @Inject constructor(private val repository: MessengerRepository)  {
    fun execute(params: ConnectWithPracticeInput): Flow<ApolloResponse<ConnectWithPracticeMutation.Data>> {
        return repository.connectWithPractice(params)
    }
}
