/*
 * Takes billing-info query responses from the flow that BillingInfoFetchCoroutine collects and
 * copies the provider organization's trial end date into the view model's screen state. A response
 * without data, without an organization, or without the provider-organization form changes
 * nothing.
 */
package com.zalrelin.messenger.portNumber.subscription

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.BillingInfoQuery

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BillingInfoCollector(
    private val viewModel: ViewModel
) : FlowCollector<ApolloResponse<BillingInfoQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<BillingInfoQuery.Data>) {
        handleResponse(value)
    }

    private fun handleResponse(value: ApolloResponse<BillingInfoQuery.Data>) {
        value.data?.organization?.onProviderOrganization?.let { onProviderOrganization ->
            val billingInfoTrialEndDate = onProviderOrganization.trialEndDate
            // update reruns the lambda if the state changed in between, and copy keeps every other
            // screen field.
            viewModel.screenState.update { it.copy(trialEndDate = billingInfoTrialEndDate) }
        }
    }
}
