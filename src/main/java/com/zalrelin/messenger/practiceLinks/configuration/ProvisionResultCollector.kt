/*
 * Applies each provisioning response to the ViewModel, but only when the server reports success
 * and returns the new link.
 */
package com.zalrelin.messenger.practiceLinks.configuration

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ProvisionPracticeLinkMutation
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.FlowCollector

class ProvisionResultCollector(private val model: ViewModel) :
    FlowCollector<ApolloResponse<ProvisionPracticeLinkMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<ProvisionPracticeLinkMutation.Data>) {
        value.handleResult()
    }

    private fun ApolloResponse<ProvisionPracticeLinkMutation.Data>.handleResult() {
        // A failed response, missing data or an unsuccessful result ends here without touching the
        // model.
        val newLink = data?.provisionPracticeLink?.takeIf { it.success }?.practiceLink?.practiceLink
            ?: return
        // The synced copy is set first; then the new link is announced, the form is reloaded from
        // it with the true flag, and the list is told to refresh.
        model.syncedPracticeLink = newLink
        model.newLinkProvisioned.value = Event(newLink)
        model.editedPracticeLink.value = ViewModel.PracticeLinkEdit(newLink.toLinkConfig(), true)
        model.refreshList.value = Event(Unit)
    }
}
