/*
 * Runs entity searches in viewModelScope and exposes their results and failures as LiveData. Each
 * search job is added to a concurrent list and removed again when it completes. Starting a search
 * cancels every other job still in that list, so results for older queries stop arriving.
 * SearchResultCollector writes query and searchResult. Other exceptions are logged and published
 * once through error, wrapped in an Event.
 */
package com.zalrelin.messenger.contacts.search

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.domain.apollo.EntitiesSearchQuery
import com.zalrelin.messenger.domain.interactor.EntitiesSearchInteractor
import com.zalrelin.messenger.utils.Event
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

@Keep
class ViewModel : androidx.lifecycle.ViewModel() {
    val searchResult = MutableLiveData<List<EntitiesSearchQuery.EntitiesSearch>>()
    val error = MutableLiveData<Event<Exception>>()

    private val runningSearchJobs = CopyOnWriteArrayList<Job>()

    private fun track(job: Job) {
        runningSearchJobs.add(job)
        // The handler runs on normal, failed or cancelled completion, so only unfinished jobs stay
        // listed.
        job.invokeOnCompletion { runningSearchJobs.remove(job) }
    }

    fun cancelAllJobs() {
        // Only cancels the jobs; each one leaves the list through its own completion handler.
        runningSearchJobs.forEach { it.cancel() }
    }

    var query: String? = null

    fun searchEntities(
        entitiesSearch: EntitiesSearchInteractor,
        params: EntitiesSearchQuery
    ): Job {
        val job = viewModelScope.launch {
            // Cancel every earlier search except this one
            runningSearchJobs.forEach { if (it != this) it.cancel() }
            try {
                entitiesSearch
                    .searchEntities(params)
                    .collect(SearchResultCollector(this@ViewModel, params))
            } catch (e: CancellationException) {
                // Rethrowing keeps cancellation by a newer search or by cancelAllJobs out of the
                // error LiveData.
                throw e
            } catch (e: Exception) {
                Timber.d(e)
                this@ViewModel.error.value = Event(e)
            }
        }

        track(job)

        return job
    }
}
