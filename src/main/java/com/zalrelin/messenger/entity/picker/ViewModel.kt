/*
 * Runs entity searches for a picker and records each launched search job in a shared list, so that
 * a newly started search cancels the ones still running. Results reach query and searchResult
 * through SearchResultCollector. Failures other than cancellation are logged and posted to error,
 * wrapped in Event.
 */
package com.zalrelin.messenger.entity.picker

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.domain.apollo.EntitiesSearchQuery
import com.zalrelin.messenger.domain.interactor.EntitiesSearchInteractor
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

@Keep
class ViewModel : androidx.lifecycle.ViewModel() {

    /**
     * A copy-on-write list lets completion handlers remove jobs while another loop is iterating
     * over the list.
     */
    private val runningSearchJobs = CopyOnWriteArrayList<Job>()
    private fun track(job: Job) {
        runningSearchJobs.add(job)
        // Removes the job however it ends: finished, failed or cancelled.
        job.invokeOnCompletion { runningSearchJobs.remove(job) }
    }
    fun cancelAllJobs() {
        runningSearchJobs.forEach { it.cancel() }
    }

    var query: String? = null

    val searchResult =
        MutableLiveData<List<EntitiesSearchQuery.EntitiesSearch>?>()

    val error = MutableLiveData<Event<Exception>>()

    fun searchEntities(
        entitiesSearch: EntitiesSearchInteractor,
        params: EntitiesSearchQuery,
    ): Job {
        val job = viewModelScope.launch {
            // Cancel every other search that is still running
            runningSearchJobs.forEach {
                // The running coroutine is itself a Job, so it skips itself here.
                if (it != this) {
                    it.cancel()
                }
            }
            try {
                entitiesSearch.searchEntities(params)
                    .collect(SearchResultCollector(this@ViewModel, params))
            } catch (e: Exception) {
                // Rethrowing cancellation lets a superseded search stop quietly instead of being
                // reported as an error.
                if (e is CancellationException) throw e
                Timber.d(e)
                error.value = Event(e)
            }
        }
        track(job)
        return job
    }
}
