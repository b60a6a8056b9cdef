/*
 * Reports a thread's presence status to the server in the background. Callers use enqueue, which
 * stores the thread id and the status name in the work input and schedules one unique job per
 * thread. When the worker runs, it reads those inputs, narrows the status through normalizeStatus,
 * wraps it in a SetPresenceInput and collects the SetPresence flow into the shared
 * ResultCollector.
 */
package com.zalrelin.messenger.composer

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import androidx.hilt.work.HiltWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.type.PresenceStatus
import com.zalrelin.messenger.domain.apollo.type.SetPresenceInput
import com.zalrelin.messenger.domain.apollo.type.ThreadPresenceInput
import com.zalrelin.messenger.domain.interactor.SetPresence
import java.util.concurrent.TimeUnit

@HiltWorker
class ReportPresenceWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val setPresenceUseCase: SetPresence,
) : CoroutineWorker(appContext, workerParams) {
    private val threadId = inputData.getString("thread_id")
    private val statusName = inputData.getString("presenceStatus")
    /**
     * The status arrives as its enum name; a missing name becomes an empty string before
     * safeValueOf, and the result is narrowed again by normalizeStatus in doWork.
     */
    private val presenceStatus = PresenceStatus.safeValueOf(statusName ?: "")

    override suspend fun doWork(): Result {
        return try {
            // With no session there is nothing to report, so the work ends as success instead of
            // failing or retrying.
            if (!Session.hasAnySession()) {
                return Result.success()
            }
            val threadId = this.threadId ?: return Result.failure()

            val status =
                normalizeStatus(presenceStatus)
            val input = SetPresenceInput(
                threadPresence = Optional.present(
                    listOf(
                        ThreadPresenceInput(
                            threadID = threadId,
                            status = Optional.present(status),
                        )
                    )
                )
            )
            // collect suspends until the use case's flow completes, so success is only returned
            // after every response has been handled.
            setPresenceUseCase(input).collect(ResultCollector.instance)
            Result.success()
        } catch (e: Exception) {
            timber.log.Timber.d(e)
            // runAttemptCount starts at 0, so the first failed run is retried once, 10 seconds
            // later under the linear backoff set in enqueue, and a second failure ends the work.
            if (runAttemptCount < 1) {
                Result.retry()
            } else {
                Result.failure()
            }
        }
    }

    companion object {
        fun enqueue(threadId: String, status: PresenceStatus?) {
            val request =
                OneTimeWorkRequest.Builder(ReportPresenceWorker::class.java)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build(),
                    )
                    .setInputData(
                        workDataOf(
                            "thread_id" to threadId,
                            "presenceStatus" to status?.name,
                        )
                    )
                    .addTag(threadId)
                    .build()
            // The thread id is the unique work name and REPLACE cancels any pending or running
            // report for that thread, so rapid status changes send only the latest one.
            WorkManager.getInstance(MessengerApplication.getInstance())
                .beginUniqueWork(
                    threadId,
                    ExistingWorkPolicy.REPLACE,
                    request,
                )
                .enqueue()
        }

        /**
         * Only TYPING and VIEWING pass through; any other status maps to null, which doWork still
         * wraps in a present optional.
         */
        fun normalizeStatus(status: PresenceStatus): PresenceStatus? {
            return when (status) {
                PresenceStatus.TYPING -> {
                    status
                }
                PresenceStatus.VIEWING -> {
                    status
                }
                else -> {
                    null
                }
            }
        }
    }
}
