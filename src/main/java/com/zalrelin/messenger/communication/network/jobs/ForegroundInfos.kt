package com.zalrelin.messenger.communication.network.jobs

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo
import com.zalrelin.messenger.R

/** The id of the notification a worker shows while it runs in the foreground. */
private const val BACKGROUND_WORK_NOTIFICATION_ID = 1001

/**
 * The low-priority "background work" notification showing [message] (sending a message,
 * uploading), for a worker that runs as a foreground service.
 */
fun createForegroundInfo(context: Context, message: String): ForegroundInfo {
    val notification = NotificationCompat.Builder(context, "background_work")
        .setSmallIcon(R.drawable.ic_notification)
        .setContentTitle(message)
        .setOngoing(true)
        .setSilent(true)
        .build()
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        ForegroundInfo(BACKGROUND_WORK_NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
    } else {
        ForegroundInfo(BACKGROUND_WORK_NOTIFICATION_ID, notification)
    }
}
