package com.zalrelin.messenger.communication.network.jobs

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Deletes the realm folders no longer in use (with input "all" true, the one in use as well),
 * as the DeleteUnusedRealms job does.
 */
class DeleteUnusedRealms(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        com.zalrelin.messenger.communication.network.DeleteUnusedRealms(inputData.getBoolean("all", false)).onRun()
        return Result.success()
    }
}
