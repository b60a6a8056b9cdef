/*
 * Turns each brand-registration query response into screen state by reading the brand registration
 * of the first organization under the provider account. Its submitted, registered and smsOptOut
 * flags are copied into the state on every emission. skipRegistration is recomputed only when init
 * is set and otherwise keeps its current value.
 */
package com.zalrelin.messenger.portNumber

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.BrandRegistrationQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BrandRegistrationCollector(
    private val viewModel: ViewModel,
    private val init: Boolean,
) : FlowCollector<ApolloResponse<BrandRegistrationQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<BrandRegistrationQuery.Data>) {
        // A missing link anywhere in the chain, such as no organizations, leaves brandRegistration
        // null, so all three flags become false.
        viewModel.screenState.update { state ->
            val account =
                value.data
                    ?.brandRegistration
                    ?.account
                    ?.onProviderAccount
                    ?.organizations
                    ?.firstOrNull()
            val brandRegistration = account?.brandRegistration
            state.copy(
                skipRegistration = if (!init) {
                    viewModel.screenState.value.skipRegistration
                } else {
                    brandRegistration?.submitted == true ||
                        brandRegistration?.registered == true ||
                        brandRegistration?.smsOptOut == true
                },
                brandRegistrationSubmitted = brandRegistration?.submitted ?: false,
                brandRegistered = brandRegistration?.registered ?: false,
                phoneRegistrationHookInvoked = brandRegistration?.smsOptOut ?: false,
            )
        }
    }
}
