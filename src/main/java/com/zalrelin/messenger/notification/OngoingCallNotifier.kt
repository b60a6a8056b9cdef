/*
 * Builds the persistent notification for an audio call in progress, as a custom RemoteViews layout
 * or as a CallStyle notification. Both builders resolve an organization line and a call-type line
 * from the call group's displayName and subtitle. They then build a low-priority base on the
 * "silent" channel that opens the call group when tapped, and add a hangup PendingIntent from
 * buildHangupIntent. Finally they set FLAG_NO_CLEAR on the built result.
 */
package com.zalrelin.messenger.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.CallGroup
import com.zalrelin.messenger.notification.NotificationBuilder.withFlags
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.PendingIntentHelper

object OngoingCallNotifier {
    /**
     * Unlike the ringing notification, this base has low priority and no full-screen intent.
     * whenMillis is set as the timestamp but is shown only when showWhen is true, and title
     * becomes the content text, not the title.
     */
    private fun buildBaseNotification(
        context: Context,
        title: String,
        showWhen: Boolean,
        whenMillis: Long,
        intent: PendingIntent,
    ): NotificationCompat.Builder =
        NotificationCompat
            .Builder(context, "silent")
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(title)
            .setSubText(context.getString(R.string.call))
            .setSmallIcon(R.drawable.ic_incoming_call)
            .setAutoCancel(false)
            .setOngoing(true)
            .withFlags(45784, colorized = true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOnlyAlertOnce(true)
            .setShowWhen(showWhen)
            .setWhen(whenMillis)
            .setContentIntent(intent)

    private fun buildHangupIntent(
        context: Context,
        callGroup: CallGroup,
    ): PendingIntent {
        val intent =
            IntentFactory.audioCallIntent(context, callGroup).apply {
                // The "action" extra carries the hangup view id, under the same key the
                // incoming-call buttons use.
                putExtra("action", R.id.hangup_spruce_call)
            }

        return PendingIntentHelper.createActivityPendingIntent(
            context,
            4,
            intent,
        )
    }

    fun createCustomViewNotification(
        context: Context,
        callGroup: CallGroup,
        showWhen: Boolean,
        whenMillis: Long,
    ): Notification {
        val intent = NotificationBuilder.getCallGroupPendingIntent(context, callGroup)
        // toString() yields a plain String whichever CharSequence type trim returns, so the ==
        // comparison below compares text.
        val orgPartialName = callGroup.displayName.trim().toString()
        val callType = callGroup.subtitle.trim().toString()
        // With no subtitle, or a subtitle equal to the display name, the display name moves to the
        // call-type line and the org line gets the fallback name. For example, displayName
        // "Clinic" with subtitle "Voice" gives ("Clinic", "Voice"), while subtitle "Clinic" or ""
        // gives (fallback, "Clinic").
        val (org_name, call_type) =
            when {
                callType.isEmpty() -> Pair("Acme Call", orgPartialName)
                orgPartialName == callType -> Pair("Acme Call", orgPartialName)
                else -> Pair(orgPartialName, callType)
            }

        // If the display name was also empty after trimming, these replace the remaining empty
        // strings, so neither shown line is empty.
        val orgName = org_name.ifEmpty { "Acme Call" }
        val callTypeString = call_type.ifEmpty { "Acme Call" }

        // The call-type line doubles as the content text seen when the custom view is not used.
        val notificationBuilder = buildBaseNotification(context, callTypeString, showWhen, whenMillis, intent)

        val hangupIntent = buildHangupIntent(context, callGroup)

        val customView =
            RemoteViews(context.packageName, R.layout.ongoing_call_notification).apply {
                setTextViewText(R.id.org_name, orgName)
                setTextViewText(R.id.call_type, callTypeString)
                setOnClickPendingIntent(R.id.hangup, hangupIntent)
            }

        with(notificationBuilder) {
            setCustomHeadsUpContentView(customView)
            setCustomContentView(customView)
            setCustomBigContentView(customView)
        }

        // FLAG_NO_CLEAR is added to the built Notification, so clear-all actions leave it posted
        // alongside the ongoing flag.
        return notificationBuilder.build().apply {
            flags = flags or Notification.FLAG_NO_CLEAR
        }
    }

    /**
     * CallStyle variant with the same name resolution and base, but the system draws the caller
     * and the hangup button. Unlike the incoming variant, it has no showActions switch.
     */
    fun createCallStyleNotification(
        context: Context,
        callGroup: CallGroup,
        showWhen: Boolean,
        whenMillis: Long,
    ): Notification {
        val intent = NotificationBuilder.getCallGroupPendingIntent(context, callGroup)
        val orgPartialName = callGroup.displayName.trim().toString()
        val callType = callGroup.subtitle.trim().toString()
        val (org_name, call_type) =
            when {
                callType.isEmpty() -> Pair("Acme Call", orgPartialName)
                orgPartialName == callType -> Pair("Acme Call", orgPartialName)
                else -> Pair(orgPartialName, callType)
            }

        val orgName = org_name.ifEmpty { "Acme Call" }
        val callTypeString = call_type.ifEmpty { "Acme Call" }

        val notificationBuilder = buildBaseNotification(context, callTypeString, showWhen, whenMillis, intent)

        // This person is named with the resolved org name, not with the invite's caller name as in
        // the incoming notification.
        val caller =
            Person
                .Builder()
                .setName(orgName)
                .setIcon(IconCompat.createWithResource(context, R.drawable.ic_spruce_avatar))
                .setImportant(true)
                .build()

        val hangupIntent = buildHangupIntent(context, callGroup)

        // forOngoingCall takes only the hang-up intent, which becomes the system's end-call
        // button.
        val ongoingCallStyle =
            NotificationCompat.CallStyle
                .forOngoingCall(caller, hangupIntent)
                .setIsVideo(false)

        notificationBuilder.addPerson(caller).setStyle(ongoingCallStyle)

        return notificationBuilder.build().apply {
            flags = flags or Notification.FLAG_NO_CLEAR
        }
    }
}
