package com.zalrelin.messenger.communication.network.jobs

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zalrelin.messenger.Session

/**
 * The coroutine form of SessionWorker: performWork runs only while a session exists; without one
 * the work fails at once.
 */
abstract class SessionCoroutineWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    final override suspend fun doWork(): Result = if (Session.hasAnySession()) performWork() else Result.failure()

    abstract suspend fun performWork(): Result
}
