/*
 * Turns network responses of the port-in draft query into screen state: the listed numbers, the
 * form URL, the draft id and the formSubmitted and newProcess flags. Cached responses, and
 * responses that have no draft under the first organization, change nothing.
 */
package com.zalrelin.messenger.portNumber

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.domain.apollo.PortInRequestDraftQuery
import com.zalrelin.messenger.utils.ContactUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class PortInRequestDraftCollector(
    private val init: Boolean,
    private val viewModel: ViewModel,
    private val numberType: NumberType,
) : FlowCollector<ApolloResponse<PortInRequestDraftQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<PortInRequestDraftQuery.Data>) {
        // Only network results update the state, so cached data cannot replace fresher values.
        if (value.isFromCache) { return }

        val portInRequestDraft = (
            value.data?.portInRequestDraft?.account
                ?.onProviderAccount
                ?.organizations
                ?.firstOrNull()
                ?.portInContactsRequestDraft ?: return
        )
        val id = portInRequestDraft.id
        val portInContactsFormURL = portInRequestDraft.portInContactsFormURL
        // Each contact gets a new UUID on every emission, so ids change between refreshes; a null
        // label becomes an empty string, and null contacts give an empty list.
        val portNumbers = portInRequestDraft.contacts?.map {
            ViewModel.PortNumber(
                number = it.value,
                label = it.label ?: "",
                id = ContactUtils.newUuid(),
                type = numberType,
            )
        }
        // Taken once, before the state update starts
        val newProcess = if (init) {
            // An empty id with no form URL means nothing has been started yet; for example, an
            // empty id with a null URL gives true.
            id.isEmpty() && portInContactsFormURL.isNullOrEmpty()
        } else {
            viewModel.screenState.value.newProcess
        }
        viewModel.screenState.update { currentState ->
            currentState.copy(
                portNumbers = portNumbers ?: listOf(),
                portUrl = portInContactsFormURL,
                portInDraftRequestId = id,
                formSubmitted = (id.isEmpty() && portInContactsFormURL.isNullOrEmpty()),
                newProcess = newProcess,
            )
        }
    }
}
