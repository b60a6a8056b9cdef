/*
 * Takes each Apollo response of the practice-links query and stores the provider organization's
 * practice links in the view model's practiceLinks LiveData.
 */
package com.zalrelin.messenger.shareClinic

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.PracticeLinksQuery
import kotlinx.coroutines.flow.FlowCollector

class PracticeLinksCollector(
        private val viewModel: ViewModel
) : FlowCollector<ApolloResponse<PracticeLinksQuery.Data>> {

    override suspend fun emit(value: ApolloResponse<PracticeLinksQuery.Data>) {
        collectPracticeLinks(value)
    }

    // Keeps the previous links when the response carries none
    private fun collectPracticeLinks(response: ApolloResponse<PracticeLinksQuery.Data>) {
        // An empty list is still assigned. Only a null data, organization, failed
        // onProviderOrganization match or null list hits the early return.
        viewModel.practiceLinks.value = response.data
                ?.organization
                ?.onProviderOrganization
                ?.practiceLinks ?: return
    }
}
