package com.zalrelin.messenger.composer

import androidx.work.WorkManager
import com.zalrelin.messenger.MessengerApplication

/**
 * Supplies the WorkManager instance bound to the application context used for sending drafts.
 */
internal object WorkManagerProvider: Function0<WorkManager> {
    override fun invoke(): WorkManager = WorkManager.getInstance(MessengerApplication.getInstance())
}
