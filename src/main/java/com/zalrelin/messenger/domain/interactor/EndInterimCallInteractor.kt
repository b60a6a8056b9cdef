/*
 * Ends an interim call by forwarding the mutation input to the repository. It returns the
 * repository's flow of Apollo responses without adding any mapping or error handling.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.EndInterimCallMutation
import com.zalrelin.messenger.domain.apollo.type.EndInterimCallInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class EndInterimCallInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun endInterimCall(params: EndInterimCallInput): Flow<ApolloResponse<EndInterimCallMutation.Data>> =
        repository.endInterimCall(params)
}
