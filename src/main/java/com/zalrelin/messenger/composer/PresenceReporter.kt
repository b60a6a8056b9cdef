/*
 * Sends the user's presence in a thread (VIEWING, TYPING or null) through ReportPresenceWorker.
 * While reporting is on, a lifecycle-scoped collector debounces changes to presenceState by one
 * second and enqueues the latest value. Each report restarts a three-minute repeat timer while
 * periodic reports are started. A lifecycle observer added in startReporting sets the state from
 * the draft on start and resume, sends null on stop and tears everything down on destroy.
 * Reporting stays off while threadId equals pendingThreadId.
 */
package com.zalrelin.messenger.composer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zalrelin.messenger.domain.apollo.type.PresenceStatus
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class PresenceReporter(
  private var threadId: String,
  private var pendingThreadId: String?,
  private val lifecycleOwner: LifecycleOwner,
  private val isDraftEmpty: () -> Boolean
) {

  /**
   * Starts at VIEWING. A StateFlow drops writes equal to its current value, so setting the same
   * status twice does not retrigger the collector.
   */
  private val presenceState = MutableStateFlow<PresenceStatus?>(PresenceStatus.VIEWING)
  private var periodicReportJob: Job? = null
  private var reportingJob: Job? = null
  /**
   * Guards against launching a second collector and adding the observer twice.
   */
  private var isReporting: Boolean = false
  /**
   * Gates scheduleNextPeriodicReport, so no periodic job runs between onStop and onStart.
   */
  private var isStarted: Boolean = false

  fun startPeriodicReports() {
    if (isStarted) return
    isStarted = true
    scheduleNextPeriodicReport()
  }

  fun stopPeriodicReports() {
    isStarted = false
    periodicReportJob?.cancel()
    periodicReportJob = null
  }

  fun stopReporting() {
    isReporting = false
    reportingJob?.cancel()
    reportingJob = null
    stopPeriodicReports()
    lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
  }

  fun updatePresence(isViewing: Boolean) {
    presenceState.value = toPresenceStatus(isViewing)
  }

  fun setThreadId(newThreadId: String, newPendingThreadId: String?) {
    // On a thread change, null is enqueued for the old threadId before it is replaced, and
    // reporting is stopped so startReporting can restart it for the new id.
    if (threadId != newThreadId) {
      presenceState.value = null
      reportCurrentStatus()
      stopReporting()
    }

    threadId = newThreadId
    pendingThreadId = newPendingThreadId

    if (newThreadId == newPendingThreadId) {
      return
    }

    startReporting()
  }

  fun startReporting() {
    if (threadId == pendingThreadId) {
      stopReporting()
      return
    }

    if (isReporting) return
    isReporting = true

    lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    reportingJob = lifecycleOwner.lifecycleScope.launch {
      // With debounce and collectLatest, a burst such as VIEWING, TYPING, VIEWING within one
      // second sends only the final VIEWING.
      presenceState
          .debounce(TIMEOUT_MILLIS)
          .collectLatest {
            reportStatus(it)
          }
    }
  }

  private fun reportCurrentStatus() {
    ReportPresenceWorker.enqueue(threadId, presenceState.value)
    scheduleNextPeriodicReport()
  }

  private fun reportStatus(status: PresenceStatus?) {
    ReportPresenceWorker.enqueue(threadId, status)
    scheduleNextPeriodicReport()
  }

  private fun scheduleNextPeriodicReport() {
    // Cancelling first keeps at most one periodic job; because every report calls this, the
    // three-minute timer counts from the last report.
    periodicReportJob?.cancel()

    if (!isStarted) return

    periodicReportJob = lifecycleOwner.lifecycleScope.launch {
      delay(TimeUnit.MINUTES.toMillis(3))

      // Gives a cancellation during the delay a chance to stop the report
      yield()

      reportCurrentStatus()
    }
  }

  fun toPresenceStatus(isViewing: Boolean): PresenceStatus {
    // The observer passes isDraftEmpty, so an empty draft counts as VIEWING and a non-empty one as
    // TYPING.
    return if (isViewing) PresenceStatus.VIEWING else PresenceStatus.TYPING
  }

  private val lifecycleObserver = object : BaseLifecycleObserver() {
    override fun onResume(owner: LifecycleOwner) {
      super.onResume(owner)

      presenceState.value = toPresenceStatus(isDraftEmpty.invoke())
    }

    override fun onDestroy(owner: LifecycleOwner) {
      super.onDestroy(owner)

      stopReporting()
    }

    override fun onStart(owner: LifecycleOwner) {
      super.onStart(owner)

      presenceState.value = toPresenceStatus(isDraftEmpty.invoke())

      startPeriodicReports()
    }

    override fun onStop(owner: LifecycleOwner) {
      super.onStop(owner)

      stopPeriodicReports()

      // Null is set before the report so the enqueue sends null. Periodic reports were just
      // stopped, so the reschedule inside returns without launching.
      presenceState.value = null

      reportCurrentStatus()
    }
  }

  companion object {
    private const val TIMEOUT_MILLIS = 1_000L
  }
}
