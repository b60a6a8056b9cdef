/*
 * Builds the ringing notification for an incoming audio call, either as a custom RemoteViews
 * layout or as a platform CallStyle notification. Both public builders start from
 * buildBaseNotification with a PendingIntent from NotificationBuilder.getAudioCallPendingIntent,
 * which serves as both the tap target and the full-screen intent. Only when showActions is true do
 * they add accept and reject buttons, each a PendingIntent from buildActionPendingIntent carrying
 * an "action" extra, and a caller name read from the invite.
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
import com.zalrelin.messenger.audioCall.incoming.CallParams
import com.zalrelin.messenger.notification.NotificationBuilder.withFlags
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.PendingIntentHelper
import com.twilio.voice.CallInvite

object IncomingCallNotifier {
    /**
     * Shared base, marked ongoing and not auto-cancelled so a tap leaves it posted. Maximum
     * priority, the call category and a full-screen intent let the system show it heads-up or over
     * the lock screen. setOnlyAlertOnce keeps a re-posted update from alerting again.
     */
    private fun buildBaseNotification(
        context: Context,
        message: String,
        intent: PendingIntent,
    ): NotificationCompat.Builder =
        NotificationCompat
            .Builder(context, AudioCallChannelManager.audioCallChannelId)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(message)
            .setSubText(context.getString(R.string.incoming_audio_call))
            .setSmallIcon(R.drawable.ic_incoming_call)
            .setAutoCancel(false)
            .setOngoing(true)
            .withFlags(45784, colorized = true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(Notification.CATEGORY_CALL)
            .setLights(45784, 500, 500)
            .setContentIntent(intent)
            .setFullScreenIntent(intent, true)
            .setSound(Uri.parse(""), AudioManager.STREAM_RING)
            .setSilent(false)
            .setVibrate(LongArray(0))

    private fun buildActionPendingIntent(
        context: Context,
        twilioCallSid: String,
        callInvite: CallInvite,
        message: String,
        action: Int,
        requestCode: Int,
    ): PendingIntent {
        // The factory gets -1 for its action argument. The caller's chosen value goes into the
        // "action" extra put afterwards, which replaces any extra of that key the factory set.
        val intent =
            IntentFactory
                .incomingAudioCallIntent(
                    context = context,
                    twilioCallSid = twilioCallSid,
                    caller = message,
                    action = -1,
                    callInvite = callInvite,
                ).apply {
                    putExtra("action", action)
                }

        // Android matches PendingIntents by request code and intent but ignores extras, so each
        // button passes its own request code to keep accept and reject from resolving to one
        // PendingIntent.
        return PendingIntentHelper.createActivityPendingIntent(context, requestCode, intent)
    }

    /**
     * Custom-layout variant. With showActions false it returns the bare base notification, with no
     * buttons and the system's default layout.
     */
    fun createCustomViewNotification(
        context: Context,
        twilioCallSid: String,
        callInvite: CallInvite,
        message: String,
        showActions: Boolean,
    ): Notification {
        val mainIntent =
            NotificationBuilder.getAudioCallPendingIntent(
                context,
                twilioCallSid,
                callInvite,
                message,
            )

        val notificationBuilder = buildBaseNotification(context, message, mainIntent)

        if (showActions) {
            // Request codes 4 and 5 keep the two button intents apart, and each extra holds a view
            // id that names the chosen action.
            val acceptIntent =
                buildActionPendingIntent(
                    context,
                    twilioCallSid,
                    callInvite,
                    message,
                    R.id.accept_spruce_call,
                    4,
                )

            val rejectIntent =
                buildActionPendingIntent(
                    context,
                    twilioCallSid,
                    callInvite,
                    message,
                    R.id.reject_spruce_call,
                    5,
                )

            val title = CallParams.fromInvite(callInvite).name
            // A blank invite name, empty or whitespace only, falls back to the fixed display name.
            val displayName = if (title.isBlank()) "Acme Call" else title

            // One RemoteViews serves the heads-up, collapsed and expanded states, so the layout
            // looks the same in each. Its accept and reject views fire the two action intents.
            val customView =
                RemoteViews(context.packageName, R.layout.incoming_call_notification).apply {
                    setTextViewText(R.id.org_name, displayName)
                    setTextViewText(R.id.call_type, message)
                    setOnClickPendingIntent(R.id.accept, acceptIntent)
                    setOnClickPendingIntent(R.id.reject, rejectIntent)
                }

            with(notificationBuilder) {
                setCustomHeadsUpContentView(customView)
                setCustomContentView(customView)
                setCustomBigContentView(customView)
            }
        }

        return notificationBuilder.build()
    }

    /**
     * CallStyle variant with the same base. With showActions, the system draws the caller and the
     * answer and decline buttons itself instead of a custom layout.
     */
    fun createCallStyleNotification(
        context: Context,
        twilioCallSid: String,
        callInvite: CallInvite,
        message: String,
        showActions: Boolean,
    ): Notification {
        val mainIntent =
            NotificationBuilder.getAudioCallPendingIntent(
                context,
                twilioCallSid,
                callInvite,
                message,
            )

        val notificationBuilder = buildBaseNotification(context, message, mainIntent)

        if (showActions) {
            val callParams = CallParams.fromInvite(callInvite)

            val caller =
                Person
                    .Builder()
                    .setName(if (callParams.name.isBlank()) "Acme Call" else callParams.name)
                    .setIcon(IconCompat.createWithResource(context, R.drawable.ic_spruce_avatar))
                    .setImportant(true)
                    .build()

            val acceptIntent =
                buildActionPendingIntent(
                    context,
                    twilioCallSid,
                    callInvite,
                    message,
                    R.id.accept_spruce_call,
                    4,
                )

            val rejectIntent =
                buildActionPendingIntent(
                    context,
                    twilioCallSid,
                    callInvite,
                    message,
                    R.id.reject_spruce_call,
                    5,
                )

            // forIncomingCall takes the decline intent before the answer intent, so rejectIntent
            // comes second and acceptIntent third. Swapping them would swap what the buttons do.
            val ringingStyle =
                NotificationCompat.CallStyle
                    .forIncomingCall(caller, rejectIntent, acceptIntent)
                    .setIsVideo(false)

            // The caller is added to the notification as a person as well as being the style's
            // caller.
            notificationBuilder.addPerson(caller).setStyle(ringingStyle)
        }

        return notificationBuilder.build()
    }
}
