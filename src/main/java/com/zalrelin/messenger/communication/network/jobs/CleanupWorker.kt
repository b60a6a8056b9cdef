package com.zalrelin.messenger.communication.network.jobs

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.communication.network.DeleteUnusedRealms
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit

/**
 * Daily cleanup while someone is signed in: deletes the realm folders left over from earlier
 * sessions. Scheduled at sign-in and app start with a session, cancelled at sign-out.
 */
@HiltWorker
class CleanupWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
) : Worker(context, params) {
    override fun doWork(): Result {
        DeleteUnusedRealms(false).onRun()
        return Result.success()
    }

    companion object {
        private const val WORK_NAME = "cleanup"

        /** Keeps an already scheduled cleanup as it is. */
        fun scheduleCleanup() {
            val request = PeriodicWorkRequestBuilder<CleanupWorker>(1, TimeUnit.DAYS).build()
            WorkManager.getInstance(MessengerApplication.getInstance())
                .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }

        fun cancelCleanup() {
            WorkManager.getInstance(MessengerApplication.getInstance()).cancelUniqueWork(WORK_NAME)
        }
    }
}
