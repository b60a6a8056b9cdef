/*
 * Reacts to each inbox-list ordinals response from a flow and asks the view model to create a
 * saved thread query. It skips cached emissions and responses without data. For the rest it
 * computes the new ordinal from the session organization's existing queries and builds the
 * creation input from the constructor values. It also builds an OrdinalsAndQueriesLaunchJob from
 * the same scope, interactor, tab query and view model and passes it as the success callback. Each
 * qualifying network emission triggers its own creation request, so a flow that emits twice
 * creates twice.
 */
package com.zalrelin.messenger.inbox.lists.create

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.InboxListOrdinalsQuery
import com.zalrelin.messenger.domain.apollo.type.CreateSavedThreadQueryInput
import com.zalrelin.messenger.domain.interactor.CreateSavedThreadQueryInteractor
import com.zalrelin.messenger.domain.interactor.SavedThreadQueriesInteractor
import com.zalrelin.messenger.inbox.Inbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Creates the saved thread query once the inbox list ordinals come from the network, placing it
 * 1000 after the highest ordinal of the default organization.
 */
internal class BrandRegistrationCollector(
    private val model: ViewModel,
    private val isPublic: Boolean,
    private val title: String,
    private val query: String,
    private val createSavedThreadQueryInteractor: CreateSavedThreadQueryInteractor,
    private val scope: CoroutineScope,
    private val savedThreadQueriesInteractor: SavedThreadQueriesInteractor,
    private val tabQuery: Inbox.TabQuery?,
) : FlowCollector<ApolloResponse<InboxListOrdinalsQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<InboxListOrdinalsQuery.Data>) {
        onOrdinalsResponse(value)
    }

    private suspend fun onOrdinalsResponse(response: ApolloResponse<InboxListOrdinalsQuery.Data>) {
        // Cached ordinals may be stale, so only the network response is used
        if (response.isFromCache) {
            return
        }
        // A response with no data, such as one carrying only errors, ends here without a creation
        // request.
        val data = response.data ?: return
        // The highest ordinal plus 1000: ordinals 500, 2000 and 1500 give 3000. A missing provider
        // account, no matching organization or no saved queries falls back to 0, giving 1000.
        val ordinal =
            (
                data.inboxListOrdinals.account.onProviderAccount?.organizations?.firstOrNull {
                    // The session organization id is read again when the input is built below, so
                    // both reads come from the session at emission time.
                    it.id == Session.getOrganizationId()
                }?.onProviderOrganization?.savedThreadQueries?.maxByOrNull {
                    it.ordinal
                }?.ordinal ?: 0
            ) + 1000
        model.createSavedThreadQuery(
            createSavedThreadQueryInput =
                CreateSavedThreadQueryInput(
                    notificationsEnabled = isPublic,
                    ordinal = ordinal,
                    organizationID = Session.getOrganizationId(),
                    title = title,
                    query = query,
                ),
            createSavedThreadQueryInteractor = createSavedThreadQueryInteractor,
            onSuccess =
                OrdinalsAndQueriesLaunchJob(
                    scope = scope,
                    getSavedThreadQueries = savedThreadQueriesInteractor,
                    tabQuery = tabQuery,
                    viewModel = model,
                ),
        )
    }
}
