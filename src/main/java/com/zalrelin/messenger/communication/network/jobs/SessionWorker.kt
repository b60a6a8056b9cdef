package com.zalrelin.messenger.communication.network.jobs

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zalrelin.messenger.Session

/**
 * A Worker whose work belongs to the signed-in account: it runs performWork only while a session
 * exists, and fails at once after a sign-out, since the account that queued it is gone.
 */
abstract class SessionWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    final override fun doWork(): Result = if (Session.hasAnySession()) performWork() else Result.failure()

    abstract fun performWork(): Result
}
