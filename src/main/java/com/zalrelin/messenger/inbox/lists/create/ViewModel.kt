/*
 * Holds the state for creating or editing a saved inbox list. It runs create, update, ordinals and
 * structured-query requests and exposes their results and failures through LiveData. Every public
 * fetch or update starts in viewModelScope through launchAndTrackProgress and returns the Job.
 * createSavedThreadQuery is a suspend function that the caller runs itself. An Exception thrown
 * while collecting is logged and wrapped in an Event on error.
 */
package com.zalrelin.messenger.inbox.lists.create

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression
import com.zalrelin.messenger.domain.apollo.type.CreateSavedThreadQueryInput
import com.zalrelin.messenger.domain.apollo.type.UpdateSavedThreadQueryInput
import com.zalrelin.messenger.domain.interactor.CreateSavedThreadQueryInteractor
import com.zalrelin.messenger.domain.interactor.InboxListOrdinalsUseCase
import com.zalrelin.messenger.domain.interactor.SavedThreadQueriesInteractor
import com.zalrelin.messenger.domain.interactor.StructuredThreadUseCase
import com.zalrelin.messenger.domain.interactor.UpdateSavedThreadQueryInteractor
import com.zalrelin.messenger.inbox.Inbox
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.Job
import timber.log.Timber
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.StructuredThreadQuery

@Keep
class ViewModel(
    private val savedState: SavedStateHandle
) : BaseViewModel() {

    /**
     * Holds only the id and title of a saved thread query, as posted after a create or an update.
     */
    data class SimpleQueryData(
        val id: String,
        val title: String
    )

    var filterData: Controller.FilterData? = null
    val error: MutableLiveData<Event<Exception>> = MutableLiveData()
    val createdSavedThreadQuery: MutableLiveData<SimpleQueryData> = MutableLiveData()
    val modifiedSavedThreadQuery: MutableLiveData<SimpleQueryData> = MutableLiveData()
    val threadQueryExpressions: MutableLiveData<List<ThreadQueryExpression>> = MutableLiveData()

    /**
     * Call the create SavedThreadQuery mutation with the provided input and callback on success
     */
    @Suppress("CognitiveComplexMethod")
    internal suspend fun createSavedThreadQuery(
        createSavedThreadQueryInput: CreateSavedThreadQueryInput,
        createSavedThreadQueryInteractor: CreateSavedThreadQueryInteractor,
        onSuccess: suspend () -> Unit = {}
    ) {
        try {
            createSavedThreadQueryInteractor.createSavedThreadQuery(createSavedThreadQueryInput)
                .collect { response ->
                    val data = response.data ?: return@collect
                    // Each emitted response is checked in turn. Missing data, a missing payload or
                    // success false skips it without raising an error, so such a response leaves
                    // both error and createdSavedThreadQuery untouched.
                    val createSavedThreadQuery =
                        data.createSavedThreadQuery ?: return@collect
                    if (!createSavedThreadQuery.success) {
                        return@collect
                    }

                    // create was successful so call provided callback
                    onSuccess()

                    // store id and title of created query
                    createSavedThreadQuery.savedThreadQuery?.let {
                        // Because onSuccess is awaited first, observers here are notified only
                        // after the callback returns. A successful response without a
                        // savedThreadQuery still runs onSuccess but posts nothing.
                        this.createdSavedThreadQuery.value = SimpleQueryData(
                            id = it.id,
                            title = it.title
                        )
                    }
                }
        } catch (e: Exception) {
            // An exception thrown by onSuccess also lands here and is reported the same way as a
            // failed request.
            Timber.d(e)
            error.value = Event(e)
        }
    }

    /**
     * Fetch the latest inbox list ordinals and create the list from them
     */
    fun fetchLatestOrdinalsAndCreate(
        name: String,
        notificationsEnabled: Boolean,
        inboxListOrdinalsQuery: InboxListOrdinalsUseCase,
        createSavedThreadQuery: CreateSavedThreadQueryInteractor,
        getSavedThreadQueries: SavedThreadQueriesInteractor,
        queryString: String
    ): Job = viewModelScope.launchAndTrackProgress {
        try {
            // The value stored under "tab_query" in the SavedStateHandle is null when the key is
            // absent, and it is passed on to the collector unchanged.
            val tabQuery = savedState
                .get<Inbox.TabQuery?>("tab_query")

            // The collector receives this ViewModel, the list name, the notification flag, the
            // query string, both interactors, this block's receiver and the tab query, and it
            // handles each ordinals emission.
            inboxListOrdinalsQuery.execute().collect(
                BrandRegistrationCollector(
                    this@ViewModel,
                    notificationsEnabled,
                    name,
                    queryString,
                    createSavedThreadQuery,
                    this,
                    getSavedThreadQueries,
                    tabQuery
                )
            )
        } catch (e: Exception) {
            // Failures while collecting, including ones thrown inside the collector, are logged
            // and posted to error, and the returned Job still completes without an exception.
            Timber.d(e)
            error.value = Event(e)
        }
    }

    fun fetchStructuredThreadQuery(
        query: String,
        structuredThreadQuery: StructuredThreadUseCase
    ): Job = viewModelScope.launchAndTrackProgress {
        try {
            // When Session has no organization id, it is sent as Absent. The query text is passed
            // as given, and each emission goes to PortInRequestDraftCollector along with this
            // ViewModel.
            structuredThreadQuery.execute(
                StructuredThreadQuery(Optional.presentIfNotNull(Session.getOrganizationId()), query)
            ).collect(PortInRequestDraftCollector(this@ViewModel))
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
        }
    }

    fun updateSavedThreadQuery(
        updateSavedThreadQueryInput: UpdateSavedThreadQueryInput,
        updateSavedThreadQuery: UpdateSavedThreadQueryInteractor
    ): Job = viewModelScope.launchAndTrackProgress {
        try {
            updateSavedThreadQuery.updateSavedThreadQuery(updateSavedThreadQueryInput)
                .collect { response ->
                    val savedThreadQuery =
                        response.data?.updateSavedThreadQuery?.savedThreadQuery ?: return@collect
                    // Unlike create, no success flag is checked here, so any response that carries
                    // a saved thread query updates modifiedSavedThreadQuery.
                    modifiedSavedThreadQuery.value = SimpleQueryData(
                        id = savedThreadQuery.id,
                        title = savedThreadQuery.title
                    )
                }
        } catch (e: Exception) {
            // A thrown failure is logged and posted to error, while responses without a payload
            // are skipped silently in the collect block.
            Timber.d(e)
            error.value = Event(e)
        }
    }
}
