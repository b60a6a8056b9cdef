/*
 * Builds the full-screen incoming video call notification in two forms that share one base
 * builder: a custom RemoteViews layout, or a NotificationCompat CallStyle. Both public builders
 * get the tap and full-screen PendingIntent from NotificationBuilder.getCallPendingIntent and pass
 * it to buildBaseBuilder. Accept and reject controls are added only when isServer is true. Those
 * controls come from createActionIntent, which reuses the incoming video call screen intent and
 * adds an "action" extra naming the pressed button.
 */
package com.zalrelin.messenger.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import com.zalrelin.messenger.R
import com.zalrelin.messenger.notification.NotificationBuilder.withFlags
import com.zalrelin.messenger.utils.PendingIntentHelper
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents

internal object IncomingCallNotifications {

    /**
     * Posts on channel "video_call_v2" as an ongoing, non-auto-cancelling, max-priority "call"
     * notification. The same PendingIntent serves as both the tap intent and the full-screen
     * intent. setOnlyAlertOnce keeps a re-post under the same id from alerting again.
     */
    private fun buildBaseBuilder(context: Context, message: String, pendingIntent: PendingIntent): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, "video_call_v2")
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setTicker(context.getString(R.string.incoming_video_call))
                .setSmallIcon(R.drawable.ic_incoming_call)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true).withFlags(45784, true)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory("call")
            .setLights(45784, 500, 500)
            .setContentIntent(pendingIntent)
            .setFullScreenIntent(pendingIntent, true)
            .setSound(Uri.parse(""), AudioManager.STREAM_RING)
            .setShowWhen(false)
            .setVibrate(longArrayOf())
    }

    /**
     * The opened activity learns which button fired from the "action" extra, which holds a
     * resource id. The accept and reject intents differ only in extras, and PendingIntent matching
     * ignores extras, so the distinct requestCodes (4 and 5) keep them from collapsing into one
     * PendingIntent.
     */
    private fun createActionIntent(context: Context, callId: String, subtitle: String, action: Int, requestCode: Int): PendingIntent {
        val intent = ScreenIntents.incomingVideoCallIntent(context, callId, subtitle, -1)
        intent.putExtra("action", action)
        return PendingIntentHelper.createActivityPendingIntent(context, requestCode, intent)
    }

    /** Builds the incoming call notification, optionally with custom RemoteViews holding accept and reject buttons. */
    fun buildLegacyNotification(context: Context, callId: String, message: String, isServer: Boolean): Notification {
        val pendingIntent = NotificationBuilder.getCallPendingIntent(context, callId, message)
        val builder = buildBaseBuilder(context, message, pendingIntent)

        // When isServer is false, the notification keeps only the base content, with no accept or
        // reject controls.
        if (isServer) {
            val acceptIntent = createActionIntent(context, callId, message, R.id.accept_spruce_call, 4)
            val denyIntent = createActionIntent(context, callId, message, R.id.reject_spruce_call, 5)

            val views = RemoteViews(context.packageName, R.layout.incoming_call_notification)
            val organizationName = "Provider"
            // The organisation label is a fixed literal, not taken from any argument. The call
            // type line shows the same message used as content text.
            views.setTextViewText(R.id.org_name, organizationName)
            views.setTextViewText(R.id.call_type, message)

            views.setOnClickPendingIntent(R.id.accept, acceptIntent)
            views.setOnClickPendingIntent(R.id.reject, denyIntent)

            // One RemoteViews instance backs the heads-up, collapsed and expanded layouts, so the
            // buttons appear in every state.
            builder.setCustomHeadsUpContentView(views)
            builder.setCustomContentView(views)
            builder.setCustomBigContentView(views)
        }

        return builder.build()
    }

    /** Builds the incoming call notification, optionally using the incoming CallStyle with accept and reject actions. */
    fun buildCallStyleNotification(context: Context, callId: String, message: String, isServer: Boolean): Notification {
        val pendingIntent = NotificationBuilder.getCallPendingIntent(context, callId, message)
        val builder = buildBaseBuilder(context, message, pendingIntent)

        if (isServer) {
            val organizationName: CharSequence = "Provider"
            val caller = Person.Builder()
                .setName(organizationName)
                .setIcon(IconCompat.createWithResource(context, R.drawable.ic_spruce_avatar))
                .setImportant(true)
                .build()

            val acceptIntent = createActionIntent(context, callId, message, R.id.accept_spruce_call, 4)
            val denyIntent = createActionIntent(context, callId, message, R.id.reject_spruce_call, 5)

            // forIncomingCall takes the decline intent before the answer intent, which is why
            // denyIntent is passed ahead of acceptIntent.
            val callStyle = NotificationCompat.CallStyle.forIncomingCall(caller, denyIntent, acceptIntent)
            callStyle.setIsVideo(true)

            builder.addPerson(caller)
            builder.setStyle(callStyle)
        }

        return builder.build()
    }
}
