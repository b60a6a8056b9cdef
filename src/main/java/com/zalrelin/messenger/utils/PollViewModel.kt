package com.zalrelin.messenger.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class PollViewModel : BaseViewModel() {

    // Supervised child of the viewModelScope job, running on the main dispatcher
    private val pollScope = PollLifecycleScope(SupervisorJob(viewModelScope.coroutineContext[Job]) + Dispatchers.Main)

    /**
     * Holds every running poll job so pausePolling can cancel them all; each job removes itself on
     * completion.
     */
    private val pollJobs = CopyOnWriteArrayList<Job>()

    /**
     * Both delays are in milliseconds and persist across calls until startPolling overrides them.
     */
    private var maxDelay: Long = 30_000
    private var initialDelay: Long = 5_000

    /**
     * Non-null while a Lifecycle is bound, even when polling is paused; resumePolling refuses to
     * start without it.
     */
    private var boundLifecycle: Lifecycle? = null

    /**
     * Indicates if this PollViewModel has been assigned a Lifecycle for polling.
     * This can return true if this PollViewModel is currently paused
     */
    val isPolling get() = boundLifecycle != null

    abstract suspend fun fetchData()

    fun resumePolling() {
        // ensure that pause is called to prevent polling from occurring twice
        pausePolling()
        // do not resume polling if there was no lifecycle assigned
        if (boundLifecycle != null) {
            // Only reached after pausePolling, so at most one poll loop runs per resume.
            beginPoll()
        }
    }

    fun pausePolling() {
        pollJobs.forEach {
            it.cancel()
        }
    }

    /**
     * Associates this ViewModel with the given Lifecycle and automatically pauses/resumes
     * polling depending on the state of the Lifecycle.
     *
     * This function only takes in one Lifecycle at a time, if another
     * Lifecycle poll is passed, the old Lifecycle will be unbound and the new one will
     * set as the bound Lifecycle.
     *
     * To disassociate the PollViewModel from the Lifecycle, pass the associated Lifecycle
     * into [stopPolling]
     */
    fun startPolling(lifecycle: Lifecycle, initialDelayMaybe: Long? = null, maxDelayMaybe: Long? = null) {
        // A null argument keeps the previously set delay rather than resetting to the default.
        if (initialDelayMaybe != null) {
            initialDelay = initialDelayMaybe
        }
        if (maxDelayMaybe != null) {
            maxDelay = maxDelayMaybe
        }
        /*
          This handles the case where the observer is attached more than once.
         */
        boundLifecycle?.removeObserver(pollScope)
        lifecycle.removeObserver(pollScope)
        // Set before the observer is added, because addObserver can replay ON_RESUME synchronously
        // and resumePolling needs a bound lifecycle.
        this.boundLifecycle = lifecycle
        lifecycle.addObserver(pollScope)
        // Covers binding while already resumed; the observer path may also resume, but
        // resumePolling pauses first so no duplicate loop results.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            resumePolling()
        }
    }

    /**
     * Removes the passed lifecycle from the PollViewModel
     */
    fun stopPolling(lifecycle: Lifecycle) {
        lifecycle.removeObserver(pollScope)
        pausePolling()
        // Only clears the binding when it matches; stopping some other lifecycle still pauses
        // polling but leaves the bound one in place.
        if (lifecycle == boundLifecycle) {
            boundLifecycle = null
        }
    }

    private fun beginPoll(): Job {
        val job = pollScope.launch {
            try {
                // Cancellation from pausePolling surfaces here and is logged rather than
                // propagated; the supervisor keeps other polls alive.
                poll(initialDelay, maxDelay) { fetchData() }
            } catch (e: CancellationException) {
                Timber.e(e, "Poll Cancelled")
            }
        }
        // Tracked after launch; a job that finishes immediately still gets removed because
        // invokeOnCompletion fires at once on completed jobs.
        trackPolls(job)
        return job
    }

    private fun trackPolls(job: Job) {
        pollJobs.add(job)
        job.invokeOnCompletion {
            pollJobs.remove(job)
        }
    }

    /**
     * Observes the bound Lifecycle and supplies the coroutine scope polls run in, tying pause,
     * resume and destroy to polling.
     */
    inner class PollLifecycleScope(override val coroutineContext: CoroutineContext) : BaseLifecycleObserver(),
        CoroutineScope {

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            this@PollViewModel.resumePolling()
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            this@PollViewModel.pausePolling()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // Destroy unbinds the lifecycle so later resumePolling calls do nothing until
            // startPolling is called again.
            this@PollViewModel.stopPolling(owner.lifecycle)
        }
    }
}
