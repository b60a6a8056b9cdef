/*
 * Runs the structured thread use case for the session's organization and the given query text.
 * PortInRequestDraftCollector collects the results and writes them into the view model. The scope
 * parameter is not used in the body. Because collect suspends until the flow ends, invoke returns
 * only after completion or failure.
 */
package com.zalrelin.messenger.inbox.lists.create

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.StructuredThreadQuery
import com.zalrelin.messenger.domain.interactor.StructuredThreadUseCase
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Fetches the structured thread query for the default organization; failures are logged and
 * posted to the view model's error.
 */
internal class FetchStructuredThreadQueryJob(
    private val structuredThreadQuery: StructuredThreadUseCase,
    private val query: String,
    private val model: ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            structuredThreadQuery
                .execute(
                    StructuredThreadQuery(
                        orgId = Optional.presentIfNotNull(Session.getOrganizationId()),
                        query = query,
                    ),
                ).collect(
                    collector =
                        PortInRequestDraftCollector(
                            model = model,
                        ),
                )
        } catch (e: Exception) {
            Timber.d(e)
            model.error.value = Event(e)
        }
    }
}
