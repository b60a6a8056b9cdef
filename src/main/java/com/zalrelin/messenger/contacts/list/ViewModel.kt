/*
 * Backs the contacts list screen: it holds a Realm that is opened on demand, LiveData signals for
 * the UI, and one merged stream of list events. Search results, a custom list and the selected
 * contact list each feed mergedFlow. The selection path runs through transformLatest with
 * PagedContactsFlatMapCoroutine, and it is dropped while a search query is set. Most operations
 * launch in viewModelScope through job classes that receive this view model. track shows progress
 * until a job completes, and searches are also kept in runningSearchJobs so that a new search
 * cancels the older ones.
 */
package com.zalrelin.messenger.contacts.list

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.work.WorkInfo
import com.zalrelin.messenger.contacts.list.ContactsPagedController.ControllerEntity
import com.zalrelin.messenger.contacts.list.realm.RealmContactList
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.domain.apollo.EntitiesSearchQuery
import com.zalrelin.messenger.domain.apollo.FilterEntitiesQuery
import com.zalrelin.messenger.domain.apollo.type.DeleteContactListInput
import com.zalrelin.messenger.domain.apollo.type.ModifyContactListsOrderInput
import com.zalrelin.messenger.domain.interactor.DeleteContactListInteractor
import com.zalrelin.messenger.domain.interactor.EntitiesSearchInteractor
import com.zalrelin.messenger.domain.interactor.FetchContactFilters
import com.zalrelin.messenger.domain.interactor.FilterEntitiesUseCase
import com.zalrelin.messenger.domain.interactor.ModifyContactListsOrderInteractor
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.RealmProvider
import com.zalrelin.messenger.utils.distinctUntilChanged
import realm.livedata.RealmResultsLiveData
import realm.livedata.toRealmResultsLiveData
import io.realm.Realm
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.merge
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@Keep
@HiltViewModel
class ViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    internal val filterEntities: FilterEntitiesUseCase,
) : androidx.lifecycle.ViewModel() {

    /**
     * Stays null until realm is first read; onCleared closes it only if it was ever opened.
     */
    private var _realm: Realm? = null

    // Reopens the realm when it has not been opened yet or was closed.
    internal val realm: Realm
        get() {
            if (_realm == null || (_realm?.isClosed == true)) _realm = RealmProvider.getRealm()
            return _realm!!
        }

    /**
     * Kept so that invalidateCurrentPagingSource can reach it; while it is null, invalidation does
     * nothing.
     */
    internal var latestPagingSource: ContactsPagingSource? = null

    val error = MutableLiveData<Event<Exception>>()
    /**
     * Set by track when a job starts and set to false when any tracked job completes.
     */
    val showProgress = MutableLiveData<Event<Boolean>>()
    val reordered = MutableLiveData<Event<Unit>>()
    val refreshNow = MutableLiveData<Event<Unit>>()
    val customListResponseEmpty = MutableLiveData<Event<Boolean>>()


    /**
     * Written by searchEntities and reset to "" by clearSearchResults; while it is non-empty,
     * selection events are filtered out of mergedFlow.
     */
    val query = MutableLiveData<String>()

    /**
     * Holds every tracked job, searches included, until its completion handler removes it.
     */
    private val jobs = CopyOnWriteArrayList<Job>()

    /**
     * The copy-on-write list lets the loops in searchEntities and cancelAllSearchJobs iterate a
     * snapshot while completion handlers remove jobs, possibly from other threads.
     */
    private val runningSearchJobs = CopyOnWriteArrayList<Job>()


    /**
     * Lazy, so the async query, and the Realm opening behind it, start on first access; the
     * results keep updating as the Realm changes.
     */
    val contactLists: RealmResultsLiveData<RealmContactList> by lazy {
        realm.where(RealmContactList::class.java)
            .findAllAsync().toRealmResultsLiveData()
    }

    /**
     * Written by selectContactList; its distinct view feeds the selection flow.
     */
    internal val _selectedContactsList = MutableLiveData<SelectedList>()

    // Only the id and the filter of the selected list decide whether it counts as a new selection.
    private val distinctSelectedContactsList =
        _selectedContactsList.distinctUntilChanged { a, b -> a?.id != b.id || a?.spqlQueryFilter != b.spqlQueryFilter } as MutableLiveData<SelectedList?>

    /**
     * transformLatest cancels the work for the previous selection as soon as a new distinct
     * selection arrives.
     */
    private var flow: Flow<ListEvent.SelectionChanged> =
        distinctSelectedContactsList.asFlow()
            .transformLatest(PagedContactsFlatMapCoroutine(this))


    val itemDeleted = MutableLiveData<Event<Boolean>>()

    val searchDismissed = MutableLiveData<Event<Unit>>()

    val searchResults = MutableLiveData<List<ControllerEntity>?>()

    internal val customContactList =
        MutableLiveData<List<ControllerEntity>?>()

    /**
     * Merges three sources into one event stream; whichever emits last decides what the list
     * shows. The paged selection flow passes only while no search query is set.
     */
    val mergedFlow: Flow<ListEvent> =
        merge(
            searchResults.map {
                // PagingData.from wraps a fixed list, so search results are shown as one static
                // list, not paged.
                ListEvent.DataChanged(PagingData.from(it!!))
            }
                .asFlow(),
            customContactList.map {
                ListEvent.DataChanged(PagingData.from(it!!))
            }.asFlow(),
            flow.filter {
                // The query is read when each selection event is emitted, so events arriving
                // during a search are dropped; clearSearchResults replays the selection for that
                // reason.
                query.value.isNullOrEmpty()
            },
        )

    /**
     * Ids of WorkInfo objects already used to invalidate; the list only grows until onCleared
     * clears it.
     */
    private var usedWorkInfoList: MutableList<UUID> = mutableListOf()

    internal suspend fun cleanUpOrphanEntities() {
        // Suspends the caller until the cleanup has run on the Default dispatcher.
        withContext(Dispatchers.Default, CleanUpOrphanEntities())
    }

    /**
     * For example, the first call with work id A invalidates the paging source, and later calls
     * with id A, such as further updates of the same work, do nothing.
     */
    fun consumeAndInvalidateIfNecessary(info: WorkInfo) {
        // Invalidate if we haven't already used this work info to invalidate.
        if (!usedWorkInfoList.contains(info.id)) {
            usedWorkInfoList.add(info.id)
            invalidateCurrentPagingSource()
        }
    }

    fun deleteContactList(
        deleteContactListInput: DeleteContactListInput,
        deleteContactList: DeleteContactListInteractor,
    ): Job {
        // This job is not tracked, so no progress is shown for a delete.
        return viewModelScope.launch(block = DeleteContactListJob(deleteContactListInput, deleteContactList, this))
    }

    fun fetchContactFilters(contactFilters: FetchContactFilters): Job {
        val job = viewModelScope.launch {
            try {
                updateContactFiltersSync(contactFilters)
            } catch (e: Exception) {
                Timber.d(e)
                error.value = Event(e)
            }
        }
        // Progress is only shown while no entities are stored yet.
        track(job, realm.where(SimpleEntity::class.java).count() == 0L)
        return job
    }

    fun filterEntitiesCustom(params: FilterEntitiesQuery, filterEntities: FilterEntitiesUseCase): Job {
        // Tracked with progress shown, so showProgress stays up until the filter job completes.
        val job = viewModelScope.launch(block = FilterEntitiesCustomJob(filterEntities, params, this))
        track(job)
        return job
    }

    val selectedContactsListValue: SelectedList?
        get() = _selectedContactsList.value

    fun initiateListRefresh(
        contactFilters: FetchContactFilters,
        force: Boolean = false,
        id: String? = null,
        preUpdate: suspend (String) -> Unit,
    ): Job {
        // Not tracked; the refresh job handles its own progress and errors, if any.
        return viewModelScope.launch(block = InitiateListRefreshJob(id, this, preUpdate, contactFilters, force))
    }

    fun modifyContactListsOrder(
        contactFilters: FetchContactFilters,
        modifyContactListsOrder: ModifyContactListsOrderInteractor,
        modifyContactListsOrderInput: ModifyContactListsOrderInput,
    ): Job {
        return viewModelScope.launch(
            block = ModifyContactListsOrderCoroutine(modifyContactListsOrder, modifyContactListsOrderInput, this, contactFilters)
        )
    }

    fun searchEntities(entitiesSearch: EntitiesSearchInteractor, params: EntitiesSearchQuery): Job {
        val job = viewModelScope.launch {
            // Setting the query first filters out selection events before any results arrive.
            query.value = params.query
            // Cancel every other search still running.
            for (runningJob in runningSearchJobs) {
                // Here this is the launched coroutine, which is also its Job, so only the current
                // search survives.
                if (runningJob != this) {
                    runningJob.cancel()
                }
            }
            try {
                entitiesSearch.searchEntities(params).collect(SearchResultsCollector(this@ViewModel))
            } catch (e: Exception) {
                // A search cancelled by a newer one, or by clearSearchResults, ends with this
                // exception and is not reported as an error.
                if (e !is CancellationException) {
                    Timber.d(e)
                    error.value = Event(e)
                }
            }
        }
        trackSearch(job)
        return job
    }

    fun selectContactList(selectedList: RealmContactList) {
        // Objects that were deleted, or whose Realm is closed, are ignored; copying the fields
        // into a plain SelectedList keeps no live Realm object in LiveData.
        if (selectedList.isValid) {
            _selectedContactsList.value = SelectedList(
                selectedList.id,
                selectedList.name,
                selectedList.url,
                selectedList.spqlQueryFilter,
            )
        }
    }

    /**
     * Runs the update on the IO dispatcher and returns whatever that block returns.
     */
    suspend fun updateContactFiltersSync(contactFilters: FetchContactFilters): Unit? =
        withContext(Dispatchers.IO, UpdateContactFiltersSyncCoroutine(contactFilters, this))

    /**
     * SelectionChanged also carries the list that produced the data, while DataChanged carries
     * data only.
     */
    sealed class ListEvent(val data: PagingData<ControllerEntity>) {
        class SelectionChanged(val selectedList: SelectedList, data: PagingData<ControllerEntity>) :
            ListEvent(data)

        class DataChanged(data: PagingData<ControllerEntity>) : ListEvent(data)
    }

    data class SelectedList(
        val id: String,
        val name: String,
        val url: String,
        val spqlQueryFilter: String,
    )

    fun invalidateCurrentPagingSource() {
        latestPagingSource?.invalidate()
    }


    /**
     * Completion runs on success, failure or cancellation, so the progress flag is always lowered
     * and onDismiss always runs.
     */
    private fun track(job: Job, showProgress: Boolean = true, onDismiss: () -> Unit = {}) {
        this.showProgress.value = Event(showProgress)

        jobs.add(job)
        job.invokeOnCompletion {
            jobs.remove(job)

            this.showProgress.value = Event(false)
            onDismiss()
        }
    }

    private fun trackSearch(job: Job) {
        runningSearchJobs.add(job)

        // Search jobs leave runningSearchJobs only on completion, so cancelAllSearchJobs can still
        // reach them until then.
        track(job) {
            runningSearchJobs.remove(job)
        }
    }

    fun cancelAllSearchJobs() {
        runningSearchJobs.forEach {
            it.cancel()
        }
    }

    fun clearSearchResults() {
        // The query is cleared before the replay below, so the replayed selection passes the
        // filter in mergedFlow.
        query.value = ""
        cancelAllSearchJobs()

        // Emits an empty DataChanged, which clears the shown results.
        searchResults.value = emptyList()

        // Re-emit the last shown content.
        val latestSearch = customContactList.value
        val lastSelectedList = distinctSelectedContactsList.value
        // A stored custom list takes precedence over the selected list; setting the distinct
        // LiveData directly replays the selection even though it is unchanged.
        if (latestSearch != null) {
            customContactList.value = latestSearch
        } else if (lastSelectedList != null) {
            distinctSelectedContactsList.value = lastSelectedList
        }
    }

    override fun onCleared() {
        super.onCleared()
        usedWorkInfoList.clear()

        // _realm is not reset after closing; the realm getter would reopen it if it were read
        // again.
        _realm?.close()
    }
}
