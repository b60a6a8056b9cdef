/*
 * Turns the endless-scroll trigger into a load-more request: each time the base listener calls
 * onLoadMore, a fresh Event is posted to the view model and the listener is marked as loading.
 */
package com.zalrelin.messenger.inbox.threads

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrelin.messenger.ui.EndlessScrollListener
import com.zalrelin.messenger.utils.Event

/**
 * The cast throws if the RecyclerView's layout manager is null or is not a LinearLayoutManager.
 */
internal class ThreadLoadMoreScrollListener(private val threadList: ThreadList, layoutManager: RecyclerView.LayoutManager?) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

    override fun onLoadMore(page: Int) {
        threadList.viewModel.loadMore.value = Event(Unit)
        setLoading(true)
    }
}
