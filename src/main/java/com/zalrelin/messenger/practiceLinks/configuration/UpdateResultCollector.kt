/*
 * Applies a settings update response to the ViewModel. A successful response with a link replaces
 * the synced copy, reloads the edited form from it with the true flag, and triggers a list
 * refresh.
 */
package com.zalrelin.messenger.practiceLinks.configuration

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdatePracticeLinkSettingsMutation
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.FlowCollector

class UpdateResultCollector(val model: ViewModel) :
    FlowCollector<ApolloResponse<UpdatePracticeLinkSettingsMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UpdatePracticeLinkSettingsMutation.Data>) {
        value.handleResult()
    }

    private fun ApolloResponse<UpdatePracticeLinkSettingsMutation.Data>.handleResult() {
        // Unlike provisioning, no newLinkProvisioned event is posted, and unsuccessful or empty
        // responses are ignored.
        val links =
            data?.updatePracticeLinkSettings?.takeIf { it.success }?.practiceLink?.practiceLink
                ?: return
        model.syncedPracticeLink = links
        model.editedPracticeLink.value = ViewModel.PracticeLinkEdit(links.toLinkConfig(), true)
        model.refreshList.value = Event(Unit)
    }
}
