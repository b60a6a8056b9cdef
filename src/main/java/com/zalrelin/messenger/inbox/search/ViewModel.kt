/*
 * Keeps the inbox search text in saved state and starts a thread search each time the text
 * changes. Every search runs in the view model's scope and is tracked in a thread-safe list until
 * it completes. Each new search cancels the ones started before it. Results reach queryResponse
 * through SearchResponseCollector, and failures other than cancellation are posted to error
 * wrapped in Event. threadsSearch must be assigned before a non-blank search runs, or the failure
 * is reported through error.
 */
package com.zalrelin.messenger.inbox.search

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.ThreadsSearchQuery
import com.zalrelin.messenger.domain.interactor.SearchThreads
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

@Keep
class ViewModel(
  private val savedState: SavedStateHandle
) : androidx.lifecycle.ViewModel() {
  var query: String = savedState.get<String>("query") ?: ""
    set(value) {
      // Assigning the same text again neither rewrites saved state nor restarts the search.
      if (field != value) {
        field = value
        savedState.set("query", value)
        refresh()
      }
    }
  lateinit var threadsSearch: SearchThreads
  var contextEntityId: String? = null

  val queryResponse = MutableLiveData<ThreadsSearchQuery.Data?>()
  val error = MutableLiveData<Event<Exception>>()

  private val runningSearchJobs = CopyOnWriteArrayList<Job>()

  private fun track(job: Job) {
    runningSearchJobs.add(job)
    // Removing on completion keeps the list limited to searches that are still running.
    job.invokeOnCompletion { runningSearchJobs.remove(job) }
  }

  fun cancelAllJobs() {
    runningSearchJobs.forEach { it.cancel() }
  }

  fun refresh(): Job {
    return viewModelScope.launch {
      // Only the newest search keeps running
      for (job in runningSearchJobs) {
        // The check skips this coroutine if it is already in the list.
        if (job != this) {
          job.cancel()
        }
      }
      try {
        // A blank query starts no search and leaves the previous response in queryResponse.
        if (query.isNotBlank()) {
          threadsSearch.searchThreads(
            ThreadsSearchQuery(
              Optional.presentIfNotNull(contextEntityId),
              query,
              Session.getOrganizationId()
            )
          )
            .collect(SearchResponseCollector(this@ViewModel))
        }
      } catch (exception: CancellationException) {
        // Rethrowing lets cancellation complete and keeps superseded searches from being reported
        // as errors.
        throw exception
      } catch (exception: Exception) {
        Timber.d(exception)
        error.value = Event(exception)
      }
    }.also(::track)
  }
}
