/*
 * Fetches further pages of a message thread from the network whenever a paged list of BoundaryItem
 * reaches its end or front, or loads empty. Each path first looks up an anchor message stored in
 * Realm for the thread: the highest or lowest index among messages that have a threadItemId and do
 * not break the chain. It then registers a load with BoundaryPager under a direction. Network
 * pages go to handleResponse with the thread data, and zeroLoaded is posted when there is nothing
 * to page from. The Realm instance is opened lazily, reused across calls and released by
 * closeRealm.
 */
package com.zalrelin.messenger.conversation.messages.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.domain.apollo.ThreadQuery
import com.zalrelin.messenger.domain.apollo.fragment.QueryThread
import com.zalrelin.messenger.domain.apollo.fragment.ThreadItem
import com.zalrelin.messenger.domain.interactor.FetchFocusedMessageUseCase
import com.zalrelin.messenger.domain.interactor.ThreadInteractor
import com.zalrelin.messenger.utils.BoundaryPager
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.RealmProvider
import executors.AppExecutors
import io.realm.Realm
import io.realm.Sort
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import controlleritems.BoundaryItem

class MessageBoundaryCallback(
    internal val threadId: String,
    internal val focusItemId: String?,
    internal val getThread: ThreadInteractor,
    internal val fetchThreadWithFocusedMessage: FetchFocusedMessageUseCase,
    internal val handleResponse: (BoundaryPager.Direction, List<ThreadItem>, QueryThread) -> Unit,
    private val scope: CoroutineScope,
    internal val networkPageSize: Int,
    internal val pageSize: Int,

    ) : PagedList.BoundaryCallback<BoundaryItem>() {

    /**
     * One-shot signal posted by the end-side path when it has no cursor to page from, or when the
     * server returns an empty page after the cursor.
     */
    val zeroLoaded = MutableLiveData<Event<Unit>>()
    /**
     * Loads are registered here per direction, and the pager runs them on the io executor;
     * networkState is derived from its status.
     */
    val loader = BoundaryPager(AppExecutors.io())
    /**
     * Set to running here when the INITIAL load is registered; this callback is passed into
     * ZeroItemsLaunch together with the pager callback.
     */
    val loadState = MutableLiveData<NetworkState>()
    val networkState: LiveData<NetworkState> = loader.toNetworkStateLiveData()
    /**
     * Null until first use; openRealm replaces it once it has been closed.
     */
    private var realm: Realm? = null

    /**
     * Reopens when the cached instance is missing or closed. This lets calls after closeRealm keep
     * working without any separate reset step.
     */
    private fun openRealm(): Realm {
        if (realm == null || realm?.isClosed == true) {
            realm = RealmProvider.getRealm()
        }
        return realm!!
    }

    /**
     * The field is left set, but the isClosed check in openRealm means the next query gets a fresh
     * instance.
     */
    fun closeRealm() {
        realm?.close()
    }

    override fun onItemAtEndLoaded(itemAtEnd: BoundaryItem) {
        // Initial fallback only; any stored chain message takes precedence. For example, if
        // itemAtEnd has index 40 and Realm holds a chain message at index 55, the cursor becomes
        // the threadItemId of 55.
        var latestOnEndMessage = itemAtEnd.message

        openRealm().where(Message::class.java).equalTo("threadId", threadId)
            .isNotEmpty("threadItemId").equalTo("breaksChain", false)
            .sort("index", Sort.DESCENDING).findFirst()?.let {
                Timber.d(
                    ">>>>>> onItemAtEndLoaded: $threadId, threadItemId: ${latestOnEndMessage.threadItemId}, index: ${latestOnEndMessage.index}, from: ${it.threadItemId}, fromIndex: ${it.index}"
                )
                // Detached with copyFromRealm because the object is read later inside the
                // coroutine on an IO thread. Realm-managed objects cannot cross threads.
                latestOnEndMessage = openRealm().copyFromRealm(it)
            }

        loader.register(BoundaryPager.Direction.AFTER) {
            val threadItemId = latestOnEndMessage.threadItemId
            // An empty id gives the server no cursor. The pager request is still closed with
            // recordSuccess, so it does not stay running.
            if (threadItemId.isEmpty()) {
                Timber.d(
                    ">>>>>> onItemAtEndLoaded: $threadId, threadItemId: $threadItemId, index: ${latestOnEndMessage.index}, initiatePoll"
                )
                zeroLoaded.postValue(Event(Unit))
                it.recordSuccess()

                return@register
            }

            // The register block returns at once. The load is completed only later, through
            // recordSuccess or recordFailure in the coroutine.
            scope.launch {
                withContext(Dispatchers.IO) {
                    try {
                        Timber.d(
                            ">>>>>> onItemAtEndLoaded: $threadId, threadItemId: $threadItemId, index: ${latestOnEndMessage.index}, networkPageSize: $networkPageSize"
                        )
                        // Forward paging: up to networkPageSize items after the anchor's
                        // threadItemId.
                        getThread.fetchThread(
                            ThreadQuery(
                                id = threadId,
                                after = Optional.present(threadItemId),
                                first = Optional.present(networkPageSize)
                            )
                        ).collect { response ->
                            if (!response.isFromCache) {
                                // Only network responses reach here, because emissions served from
                                // the normalized cache are skipped without recording anything.
                                response.data?.let {
                                    val responseItems = it.items.items.edges

                                    val items = responseItems.map { edge ->
                                        edge.node.threadItem
                                    }
                                    val threadRes = it.thread.queryThread
                                    // An empty page means nothing newer exists on the server, so
                                    // observers get zeroLoaded and handleResponse is not called.
                                    if (items.isNotEmpty()) {
                                        handleResponse(
                                            BoundaryPager.Direction.AFTER,
                                            items,
                                            threadRes,
                                        )
                                    } else {
                                        zeroLoaded.postValue(Event(Unit))
                                    }


                                }

                                // Recorded for every network emission, including ones whose data
                                // is null.
                                it.recordSuccess()
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        // Covers failures from the fetch, the flow collection and handleResponse
                        // itself.
                        it.recordFailure(e)
                    }
                }
            }
        }
    }


    override fun onItemAtFrontLoaded(itemAtFront: BoundaryItem) {
        // Mirrors the end-side path, but the ascending sort picks the lowest-index chain message
        // as the anchor.
        var oldestOnFrontMessage = itemAtFront.message

        openRealm().where(Message::class.java).equalTo("threadId", threadId)
            .isNotEmpty("threadItemId").equalTo("breaksChain", false)
            .sort("index", Sort.ASCENDING).findFirst()?.let {
                Timber.d(
                    ">>>>>> onItemAtFrontLoaded: $threadId, threadItemId: ${oldestOnFrontMessage.threadItemId}, index: ${oldestOnFrontMessage.index}, from: ${it.threadItemId}, fromIndex: ${it.index}"
                )
                oldestOnFrontMessage = openRealm().copyFromRealm(it)
            }

        loader.register(BoundaryPager.Direction.BEFORE) {
            val threadItemId = oldestOnFrontMessage.threadItemId
            // With no cursor at the front, the request is closed and the INITIAL path registered
            // by onZeroItemsLoaded takes over.
            if (threadItemId.isEmpty()) {
                it.recordSuccess()
                Timber.d(
                    ">>>>>> onItemAtFrontLoaded: $threadId, threadItemId: $threadItemId, index: ${oldestOnFrontMessage.index}, calling onZeroItemsLoaded"
                )
                onZeroItemsLoaded()
                return@register
            }

            scope.launch {
                withContext(Dispatchers.IO) {
                    try {
                        Timber.d(
                            ">>>>>> onItemAtFrontLoaded: $threadId, threadItemId: $threadItemId, index: ${oldestOnFrontMessage.index}, networkPageSize: $networkPageSize"
                        )
                        // Backward paging: up to networkPageSize items before the anchor's
                        // threadItemId.
                        getThread.fetchThread(
                            ThreadQuery(
                                id = threadId,
                                before = Optional.present(threadItemId),
                                last = Optional.present(networkPageSize)
                            )
                        ).collect { response ->
                            if (!response.isFromCache) {
                                response.data?.let {


                                    val responseItems = it.items.items.edges
                                    val items = responseItems.map { edge ->
                                        edge.node.threadItem
                                    }
                                    val threadRes = it.thread.queryThread
                                    // Unlike the AFTER path, an empty item list is passed on to
                                    // handleResponse and no zeroLoaded is posted.
                                    handleResponse(
                                        BoundaryPager.Direction.BEFORE,
                                        items,
                                        threadRes,
                                    )
                                }

                                it.recordSuccess()
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        it.recordFailure(e)
                    }
                }
            }
        }
    }


    override fun onZeroItemsLoaded() {
        // Holds the newest chain message, or null when Realm has none. The holder is handed to
        // ZeroItemsLaunch, which runs in the coroutine.
        val latestMessage = AtomicReference<Message?>()

        openRealm().where(Message::class.java).equalTo("threadId", threadId)
            .isNotEmpty("threadItemId").equalTo("breaksChain", false)
            .sort("index", Sort.DESCENDING).findFirst()?.let {
                // Copied out of Realm for the same thread-confinement reason as on the paging
                // paths.
                latestMessage.set(openRealm().copyFromRealm(it))
            }

        loader.register(BoundaryPager.Direction.INITIAL) {
            // The running state is posted before the coroutine is launched, so observers see it
            // ahead of any result from ZeroItemsLaunch.
            loadState.postValue(NetworkState.running())
            // ZeroItemsLaunch receives this callback, the anchor holder and the pager callback, so
            // it is responsible for reporting the INITIAL request's outcome.
            scope.launch(block = ZeroItemsLaunch(this@MessageBoundaryCallback, latestMessage, it))
        }
    }
}
