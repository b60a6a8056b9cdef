/*
 * Runs two independent coroutines on the supplied scope, a silent settings update and a fetch of
 * saved thread queries filtered by the tab's includes and excludes, then suspends until both
 * finish. Failures of the fetch are logged and posted to the view model's error LiveData.
 */
package com.zalrelin.messenger.inbox.lists.create

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.domain.apollo.SavedThreadQueriesQuery
import com.zalrelin.messenger.domain.interactor.SavedThreadQueriesInteractor
import com.zalrelin.messenger.inbox.Inbox
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import timber.log.Timber

internal class OrdinalsAndQueriesLaunchJob(
    private val scope: CoroutineScope,
    private val getSavedThreadQueries: SavedThreadQueriesInteractor,
    private val tabQuery: Inbox.TabQuery?,
    private val viewModel: ViewModel
) : suspend () -> Unit {

    // refreshes the settings and the saved thread queries in parallel and waits for both
    override suspend fun invoke() {
        // Both jobs belong to the given scope, not to the caller, so joinAll is what makes invoke
        // suspend until each has finished.
        listOf(
            scope.launch {
                SessionUtils.updateAllSettingsSilent()
            },
            scope.launch {
                try {
                    // A null tabQuery, or a null list on it, becomes Absent, so that filter is
                    // left out of the query.
                    val savedThreadQueriesInput = SavedThreadQueriesQuery(
                        excludes = Optional.presentIfNotNull(tabQuery?.excludes),
                        includes = Optional.presentIfNotNull(tabQuery?.includes)
                    )
                    // collect() with no action only drains the flow; no emitted value is kept
                    // here.
                    getSavedThreadQueries.fetchSavedThreadQueries(savedThreadQueriesInput).collect()
                } catch (e: Exception) {
                    Timber.d(e)
                    // Only failures of this second job reach the error LiveData.
                    viewModel.error.value = Event(e)
                }
            }
        ).joinAll()
    }
}
