/*
 * Captures the business address update from an Apollo response into a shared mutable reference
 * that the caller reads after collection ends.
 */
package com.zalrelin.messenger.billing.compose

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateBusinessAddressMutation
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateBusinessAddressCollector(
    private val target: kotlin.jvm.internal.Ref.ObjectRef<UpdateBusinessAddressMutation.UpdateBusinessAddress?>
) : FlowCollector<ApolloResponse<UpdateBusinessAddressMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UpdateBusinessAddressMutation.Data>) {
        // Each emission overwrites the reference; missing data or a missing field stores null.
        target.element = value.data?.updateBusinessAddress
    }
}
