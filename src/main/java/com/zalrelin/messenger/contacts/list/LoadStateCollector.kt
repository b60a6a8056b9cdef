/*
 * Reacts to each paging load-state update: spins the pull-to-refresh while refresh is loading,
 * passes the mediator's refresh state to the controller, sets empty-list texts once the mediator
 * has nothing more to load, and publishes the first mediator error as a one-shot event.
 */
package com.zalrelin.messenger.contacts.list

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import app.error.DetailedException
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.Event
import timber.log.Timber

internal class LoadStateCollector(
    private val list: ContactsList
) {
    suspend operator fun invoke(combined: CombinedLoadStates) {
        list.readBinding().swipeRefresh.isRefreshing = combined.refresh is LoadState.Loading

        combined.mediator?.let { mediator: LoadStates ->
            val refreshLoadState: LoadState = mediator.refresh
            list.readContactsController().setMediatorLoadState(refreshLoadState)
            if (refreshLoadState.endOfPaginationReached && refreshLoadState is LoadState.NotLoading) {
                list.readBinding().setEmptyTitle(list.getString(R.string.no_contacts))
                list.readBinding().setEmptySubtitle(list.getString(R.string.no_contacts_found))
                // The model rebuild is requested with a 1000 ms delay after the empty texts are
                // set.
                list.readContactsController().requestDelayedModelBuild(1000)
            }
        }

        // List order sets priority, so an append error wins over refresh and refresh over prepend;
        // local source errors are not checked.
        val error = listOf(
            combined.mediator?.append,
            combined.mediator?.refresh,
            combined.mediator?.prepend
        ).filterIsInstance<LoadState.Error>().firstOrNull()

        error?.let {
            Timber.d(it.error)
            // Throwables that are not Exceptions are wrapped in DetailedException carrying only
            // their message.
            list.readContactListViewModel().error.value = Event(
                it.error as? Exception ?: DetailedException(it.error.message)
            )
        }
    }
}
