package com.zalrelin.messenger.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Posts and withdraws the incoming video call notification. It goes out under the id the incoming
 * call service's foreground notification uses (5), so either replaces the other.
 */
object CallNotifier {
    private const val INCOMING_CALL_NOTIFICATION_ID = 5

    /**
     * isServer adds the accept and reject buttons.
     */
    fun showIncomingCall(context: Context, callId: String, message: String, isServer: Boolean) {
        val notification = IncomingCallNotifications.buildLegacyNotification(context, callId, message, isServer)
        NotificationManagerCompat.from(context).notify(INCOMING_CALL_NOTIFICATION_ID, notification)
    }

    fun cancelCallNotification(context: Context) {
        NotificationManagerCompat.from(context).cancel(INCOMING_CALL_NOTIFICATION_ID)
    }
}
