/*
 * Keeps at most one polling job alive at a time: every start cancels the previous job before
 * launching a new one on the main-thread scope. Destruction stops the job and then cancels the
 * scope itself, so no polling survives the service.
 */
package com.zalrelin.messenger.ui

import com.zalrelin.messenger.utils.poll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Base service that runs a polling loop in a coroutine scope tied to the service's lifetime.
 *
 * Subclasses implement [pollOnce] for one polling iteration.
 */
abstract class PollingService : TrackedService() {

    /**
     * SupervisorJob keeps one failed child job from cancelling the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + kotlinx.coroutines.SupervisorJob())
    private var pollingJob: Job? = null

    protected abstract suspend fun pollOnce()

    protected fun startPolling() {
        runPollingAction {
            pollOnce()
        }
    }

    protected fun runPollingAction(pollingAction: suspend () -> Unit) {
        // Stopping first guarantees two loops never run side by side.
        stopPolling()

        pollingJob = scope.launch {
            try {
                // Any exception escaping poll is logged with the concrete subclass name and ends
                // this job.
                poll { pollingAction() }
            } catch (e: Exception) {
                Timber.e(e, "Polling error in ${this@PollingService::class.java.simpleName}")
            }
        }
        Timber.i("Polling started in ${this::class.java.simpleName}")
    }

    protected fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
        Timber.i("Polling stopped in ${this::class.java.simpleName}")
    }

    override fun onDestroy() {
        super.onDestroy()
        stopPolling()
        scope.cancel()
    }
}
