/*
 * Flow collector that stores the data payload of each emitted invite-mutation response in a shared
 * atomic reference and overwrites earlier values.
 */
package com.zalrelin.messenger.contacts.invitePatient

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.SendSecureMessageInviteMutation
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

internal class MutationResultCollector<T>(
    private val ref: AtomicReference<SendSecureMessageInviteMutation.Data?>
) :
    FlowCollector<T> {

    suspend fun storeMutationData(value: ApolloResponse<SendSecureMessageInviteMutation.Data>) {
        // Stores null when the response carries no data.
        ref.set(value.data)
    }
    /**
     * Because of erasure, only the ApolloResponse type is checked at runtime, and the data type
     * argument is assumed.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        storeMutationData(value as ApolloResponse<SendSecureMessageInviteMutation.Data>)
    }
}
