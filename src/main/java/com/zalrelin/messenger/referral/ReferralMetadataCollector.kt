/*
 * Turns each referral metadata response emitted to it into the referral screen's state.
 * ViewModel.fetchData passes an instance to collect on the interactor's flow, and every emission
 * with data replaces the metadata, clears loading and marks the screen initialized.
 */
package com.zalrelin.messenger.referral

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ReferralMetadataQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ReferralMetadataCollector(
    private val model: ViewModel,
) : FlowCollector<ApolloResponse<ReferralMetadataQuery.Data>> {

    override suspend fun emit(value: ApolloResponse<ReferralMetadataQuery.Data>) {
        handleResponse(value)
    }

    private fun handleResponse(response: ApolloResponse<ReferralMetadataQuery.Data>) {
        // A response with no data, or with data but no referralMetadata, is dropped, so loading
        // and initialized keep their earlier values.
        val metadata = response.data?.referralMetadata ?: return
        model.screenState.update {
            // copy keeps the current error. Integer division truncates, so 1999 cents becomes 19
            // dollars.
            it.copy(
                loading = false,
                initialized = true,
                // Amounts arrive in cents; the screen shows whole dollars
                referralMetadata = ViewModel.Metadata(
                    activeProgramReferredCreditDollars = metadata.activeProgramReferredCreditCents / 100,
                    activeProgramReferringCreditDollars = metadata.activeProgramReferringCreditCents / 100,
                    allowReferrals = metadata.allowReferrals,
                    earnedCreditDollars = metadata.earnedCreditCents / 100,
                    pendingCreditDollars = metadata.pendingCreditCents / 100,
                    referralURL = metadata.referralURL,
                    title = metadata.title,
                    description = metadata.description
                )
            )
        }
    }
}
