/*
 * Holds inbox screen state for the selected saved thread query and refreshes it through
 * PollViewModel's fetchData. The selection lives in a DistinctLiveData mirrored into
 * SavedStateHandle. Each change to it resets pageCount, and the pageCount setter calls
 * resumePolling. fetchData reads the current id and page size and writes the query list, threads,
 * banners and the selection itself into LiveData, each stamped with the request start time.
 * Reorder jobs are tracked so that reordered fires once none are still running.
 */
package com.zalrelin.messenger.inbox

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.conversation.setAllowAppRatingPrompt
import com.zalrelin.messenger.domain.apollo.InboxQuery
import com.zalrelin.messenger.domain.apollo.SavedThreadQueriesQuery
import com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries
import com.zalrelin.messenger.domain.apollo.type.DeleteSavedThreadQueryInput
import com.zalrelin.messenger.domain.apollo.type.ModifySavedThreadQueryListsOrderInput
import com.zalrelin.messenger.domain.interactor.DeleteSavedThreadQueryUseCase
import com.zalrelin.messenger.domain.interactor.FetchInboxUseCase
import com.zalrelin.messenger.domain.interactor.ModifySavedThreadQueryListsOrder
import com.zalrelin.messenger.domain.interactor.SavedThreadQueriesInteractor
import com.zalrelin.messenger.domain.interactor.UpdateSavedThreadQueryInteractor
import com.zalrelin.messenger.utils.DistinctLiveData
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.PollViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

@Keep
class ViewModel(private val savedState: SavedStateHandle): PollViewModel() {

    /**
     * One-shot payload pairing a list's id and name with its notification flag, carried in an
     * Event through notificationsData.
     */
    data class NotificationsData(val listId: String, val listName: String, val notificationsEnabled: Boolean)
    /**
     * requestedAt is when the request started, not when the response arrived; queries is null when
     * the account has no organizations.
     */
    data class SavedThreadQueriesData(val requestedAt: Long, val queries: List<SavedThreadQueries.SavedThreadQuery>?)
    /**
     * requestedPageCount is the pageCount snapshot sent with the request, which may differ from
     * pageCount by the time observers read it.
     */
    data class SavedThreadQueryData(
        val requestedAt: Long,
        val requestedPageCount: Int,
        val data: InboxQuery.SavedThreadQuery
    )

    companion object {
        const val MAX_COUNT = 500
        const val PAGE_COUNT = 50
    }

    /**
     * Must be assigned before fetchData runs with a selection set; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inbox: FetchInboxUseCase
    /**
     * Written by BrandRegistrationCollector with the wall-clock time of a successful delete; null
     * until the first one.
     */
    var deletedAt: Long? = null

    val reordered: MutableLiveData<Event<Unit>> = MutableLiveData()
    val savedThreadQueries: MutableLiveData<SavedThreadQueriesData> = MutableLiveData()
    val savedThreadQuery: MutableLiveData<SavedThreadQueryData> = MutableLiveData()
    val banners: MutableLiveData<InboxQuery.Banners> = MutableLiveData()
    val notificationsData: MutableLiveData<Event<NotificationsData>> = MutableLiveData()
    val error = MutableLiveData<Event<Exception>>()
    /**
     * Assigned at the end of init, after the saved selection is restored and the observer
     * attached.
     */
    var selectedThreadQuery: MutableLiveData<SimpleSavedThreadQuery>

    // A negative count resets to the default page size; otherwise the count only grows, capped at MAX_COUNT.
    var pageCount: Int = PAGE_COUNT
        set(count) {
            if (count < 0) {
                field = PAGE_COUNT
                resumePolling()
                return
            }

            // Example: with the field at 50, a count of 120 stores 120, 600 is clamped to 500, and
            // 30 or 50 changes nothing and does not resume polling.
            if (count > field) {
                field = if (count > MAX_COUNT) {
                    MAX_COUNT
                } else {
                    count
                }
                resumePolling()
            }
        }

    /**
     * Copy-on-write so that jobs can be added by callers and removed by completion handlers
     * without extra locking.
     */
    private val reorderJobs = CopyOnWriteArrayList<Job>()

    init {
        val selectedThreadQueryData = DistinctLiveData<SimpleSavedThreadQuery>()

        // Restores a selection saved by the observer below; with none, the LiveData starts empty
        // and fetchData returns at once.
        val selected = savedState.get<SimpleSavedThreadQuery>("SelectedSavedThreadQuery")
        if (selected != null) selectedThreadQueryData.setValue(selected)

        // Persist the selection and restart paging whenever it changes.
        selectedThreadQueryData.observeForever { selectedThreadQuery ->
            savedState.set("SelectedSavedThreadQuery", selectedThreadQuery)
            // A negative count resets pageCount to PAGE_COUNT and resumes polling, so a new
            // selection starts again from the first page size.
            pageCount = -1
        }

        this.selectedThreadQuery = selectedThreadQueryData
    }

    /**
     * reordered fires only when a finishing job leaves the list empty, so overlapping reorders
     * give one event after the last one ends; cancelled jobs count as finished too.
     */
    private fun track(job: Job) {
        reorderJobs.add(job)
        job.invokeOnCompletion {
            reorderJobs.remove(job)

            if (reorderJobs.isEmpty()) {
                reordered.value = Event(Unit)
            }
        }
    }

    fun deleteSavedThreadQuery(
        deleteSavedThreadQueryInput: DeleteSavedThreadQueryInput,
        deleteSavedThreadQuery: DeleteSavedThreadQueryUseCase,
        savedThreadQueries: SavedThreadQueriesInteractor
    ): Job = viewModelScope.launch {
        deleteSavedThreadQueryCoroutine(deleteSavedThreadQuery, deleteSavedThreadQueryInput, this@ViewModel, savedThreadQueries)
    }

    fun enableDisableNotifications(
        updateSavedThreadQuery: UpdateSavedThreadQueryInteractor,
        savedThreadQueries: SavedThreadQueriesInteractor,
        listToEdit: SavedThreadQueries.SavedThreadQuery
    ): Job = viewModelScope.launch {
        enableDisableNotificationsCoroutine(listToEdit, updateSavedThreadQuery, this@ViewModel, savedThreadQueries)
    }

    override suspend fun fetchData() {
        // Without a selection there is nothing to load, and no LiveData is touched.
        val id = selectedThreadQuery.value?.id ?: return

        try {
            val now = System.currentTimeMillis()
            // Snapshot so that the request and the recorded requestedPageCount agree even if the
            // setter runs during collection.
            val count = pageCount
            // When tab_query is missing or a field is null, presentIfNotNull sends that filter as
            // absent.
            val tabQuery = savedState.get<Inbox.TabQuery>("tab_query")

            inbox.fetchInbox(
                InboxQuery(
                    id,
                    first = Optional.present(count),
                    excludes = Optional.presentIfNotNull(tabQuery?.excludes),
                    includes = Optional.presentIfNotNull(tabQuery?.includes)
                )
            ).collect { queryResponse ->
                // Only network responses update the inbox state.
                if (queryResponse.isFromCache) return@collect

                // Responses with null data are skipped without posting an error.
                queryResponse.data?.let { data ->
                    savedThreadQueries.value = SavedThreadQueriesData(
                        now,
                        data.me.savedThreadQueries.account.organizations?.firstOrNull()?.savedThreadQueries
                    )

                    savedThreadQuery.value = SavedThreadQueryData(now, count, data.savedThreadQuery)

                    val allowAppRatingPrompt =
                        data.banners.account.organizations?.firstOrNull()?.allowAppRatingPrompt ?: false
                    // Defaults to false when the account has no organization; nothing is set when
                    // the session has no organization.
                    Session.getOrganization()?.setAllowAppRatingPrompt(allowAppRatingPrompt)

                    banners.value = data.banners
                    // The server copy of the selection goes back into the LiveData whose init
                    // observer saves it and sets pageCount to -1 when notified.
                    selectedThreadQuery.value = data.savedThreadQuery.toSavedThread()
                }
            }
        } catch (exception: Exception) {
            // Cancellation of a stopped poll is swallowed silently; any other exception is logged
            // and posted once through error.
            if (exception !is CancellationException) {
                Timber.e(exception, "in ViewModel")
                error.value = Event(exception)
            }
        }
    }

    /**
     * Reloads only the saved thread query list with the same tab filters; unlike fetchData it does
     * not drop cached responses.
     */
    fun fetchSavedThreadQueries(getSavedThreadQueries: SavedThreadQueriesInteractor): Job = viewModelScope.launch {
        try {
            val tabQuery = savedState.get<Inbox.TabQuery>("tab_query")
            val now = System.currentTimeMillis()
            getSavedThreadQueries.fetchSavedThreadQueries(
                SavedThreadQueriesQuery(
                    excludes = Optional.presentIfNotNull(tabQuery?.excludes),
                    includes = Optional.presentIfNotNull(tabQuery?.includes)
                )
            ).collect { queryResponse ->
                queryResponse.data?.let { data ->
                    savedThreadQueries.value = SavedThreadQueriesData(
                        now,
                        data.me.savedThreadQueries.account.organizations?.firstOrNull()?.savedThreadQueries
                    )
                }
            }
        } catch (exception: Exception) {
            // Here cancellation is rethrown, so the launched job ends as cancelled instead of
            // posting an error.
            if (exception is CancellationException) throw exception
            Timber.d(exception)
            error.value = Event(exception)
        }
    }

    fun modifySavedThreadQueryListsOrder(
        savedThreadQueries: SavedThreadQueriesInteractor,
        modifySavedThreadQueryListsOrder: ModifySavedThreadQueryListsOrder,
        modifySavedThreadQueryListsOrderInput: ModifySavedThreadQueryListsOrderInput
    ): Job {
        return viewModelScope.launch {
            modifySavedThreadQueryListsOrderCoroutine(modifySavedThreadQueryListsOrder, modifySavedThreadQueryListsOrderInput, this@ViewModel, savedThreadQueries)
        }.also { track(it) }
    }
}
