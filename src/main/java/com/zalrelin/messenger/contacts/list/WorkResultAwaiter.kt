package com.zalrelin.messenger.contacts.list

import androidx.concurrent.futures.await
import androidx.work.WorkManager
import com.zalrelin.messenger.MessengerApplication
import timber.log.Timber

class WorkResultAwaiter {

    /**
     * Cancels the unique work named workId and suspends until the cancel completes; any exception
     * is only logged and never rethrown.
     */
    suspend operator fun invoke(workId: String) {
        try {
            WorkManager.getInstance(MessengerApplication.getInstance())
                .cancelUniqueWork(workId)
                .result
                .await()
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
