/*
 * Hands a CancelSpruceSubscriptionInput to the messenger repository and returns its flow of Apollo
 * mutation responses unchanged, with no mapping, retry or error handling added here.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CancelSpruceSubscriptionMutation
import com.zalrelin.messenger.domain.apollo.type.CancelSpruceSubscriptionInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CancelSpruceSubscriptionUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * The repository method is invoked as soon as this is called, and collecting the returned flow
     * is left to the caller.
     */
    fun cancelSpruceSubscription(params: CancelSpruceSubscriptionInput): Flow<ApolloResponse<CancelSpruceSubscriptionMutation.Data>> =
        repository.cancelSpruceSubscription(params)

}
