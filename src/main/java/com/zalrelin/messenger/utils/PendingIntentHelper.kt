/*
 * Creates activity PendingIntents and sends them. On Android 14 and later, each call attaches
 * ActivityOptions that allow a background activity start, once on the creator side and once on the
 * sender side; earlier versions use the plain calls. Both creation paths combine
 * FLAG_UPDATE_CURRENT with FLAG_IMMUTABLE. A matching existing PendingIntent therefore takes the
 * new extras, and senders cannot fill in or alter the intent.
 */
package com.zalrelin.messenger.utils

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

object PendingIntentHelper {

    fun createActivityPendingIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            PendingIntent.getActivity(
                context, requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                ActivityOptions.makeBasic().apply {
                    pendingIntentCreatorBackgroundActivityStartMode = ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
                }.toBundle()
            )
        } else {
            PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }

    fun PendingIntent.sendFromBackground(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Sends result code 0 with no fill-in intent, finish callback, handler or required
            // permission, so only the options bundle differs from the older call below.
            send(context, 0, null, null, null, null,
                ActivityOptions.makeBasic().apply {
                    pendingIntentBackgroundActivityStartMode = ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
                }.toBundle())
        } else {
            send(context, 0, null)
        }
    }

}
