/*
 * Applies the port-in-contacts mutation result to screen state: it ends loading, stores the form
 * URL and resets formSubmitted.
 */
package com.zalrelin.messenger.portNumber

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.PortInContactsMutation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class PortInContactsCollector(
    private val viewModel: ViewModel,
) : FlowCollector<ApolloResponse<PortInContactsMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<PortInContactsMutation.Data>) {
        viewModel.screenState.update { currentState ->
            val portInContactsFormURL = value.data?.portInContacts?.portInContactsFormURL
            // A response without data stores a null portUrl.
            currentState.copy(
                loading = false,
                portUrl = portInContactsFormURL,
                formSubmitted = false,
            )
        }
    }
}
