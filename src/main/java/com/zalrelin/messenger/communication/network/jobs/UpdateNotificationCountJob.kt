package com.zalrelin.messenger.communication.network.jobs

import android.content.Context
import androidx.work.WorkerParameters
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.utils.ResponseUtils
import java.io.IOException

/**
 * Worker that fetches the organizations' unread counts (the notificationCount query) and stores
 * them in the session, which also shows their total on the launcher icon
 * (MessengerApplication.scheduleNotificationCountUpdate enqueues it).
 */
class UpdateNotificationCountJob(context: Context, params: WorkerParameters) : SessionWorker(context, params) {

    override fun performWork(): Result = try {
        val response = Api.getService().notificationCount().execute()
        if (ResponseUtils.isResponseSuccessful(response)) {
            Session.updateBadgeCounts(response)
            Result.success()
        } else {
            Result.failure()
        }
    } catch (e: IOException) {
        // The work request's backoff policy spaces the retries.
        Result.retry()
    }
}
