/*
 * Builds the app's call and service notifications and reports push diagnostics to analytics.
 * Incoming audio and video calls pick a custom-view or call-style notification from the device
 * model. AudioCallChannelManager posts them under ids 20 and 5, which the cancel methods reuse.
 * Ongoing call groups try the call-style notification first and fall back to the custom view on
 * any exception. PushNotification.create and reportPushDiagnostics both read the RemoteMessage's
 * data map, priorities and sent time; the latter adds device-state flags and queues one analytics
 * event.
 */
package com.zalrelin.messenger.notification

import android.app.Notification
import android.app.PendingIntent
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.AudioCallService
import com.zalrelin.messenger.audioCall.CallGroup
import com.zalrelin.messenger.audioCall.currentTime
import com.zalrelin.messenger.audioCall.incoming.IncomingAudioCallService
import com.zalrelin.messenger.utils.AnalyticsTracker
import com.zalrelin.messenger.utils.DateFormatter
import com.zalrelin.messenger.utils.PendingIntentHelper
import com.zalrelin.messenger.utils.SystemInformation
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.notification.IncomingCallNotifier as IncomingAudioNotifications
import com.zalrelin.messenger.notification.OngoingCallNotifier as CallGroupNotifications
import com.zalrelin.messenger.videoCall.IncomingCallService
import com.zalrelin.messenger.videoCall.VideoCallService
import com.twilio.voice.CallInvite
import darkmode.DarkModeManager
import timber.log.Timber

/**
 * Stateless apart from the fixed model set, so every method can be called from any component
 * holding a Context.
 */
object NotificationBuilder {
    // device models (matched against Build.MODEL) that get the fallback incoming call notification
    private val customViewModels = setOf("motorola razr")

    /**
     * Flat view of one push message: every string field is a key read from the data map, and the
     * raw map is kept in data as well.
     */
    data class PushNotification(
        val data: Map<String, String>,
        private val priority: Int,
        private val originalPriority: Int,
        private val sentTime: Long?,
        private val delta: Long?,
        val from: String,
        val url: String,
        val message: String,
        val pushId: String,
        val organizationId: String,
        val threadId: String,
        val messageId: String,
        val sound: String,
        val background: Boolean,
        val callId: String
    ) {

        companion object Factory {

            /**
             * A missing key becomes an empty string rather than null, so callers compare against
             * "" instead of checking for null.
             */
            fun create(data: RemoteMessage): PushNotification {
                val theMap = data.data
                // RemoteMessage.from is nullable; an absent sender is stored as "".
                val theFrom = data.from ?: ""

                val theMessage = data.data["message"] ?: ""
                val theUrl = data.data["url"] ?: ""
                val thePushId = data.data["push_id"] ?: ""
                val theOrgId = data.data["organization_id"] ?: ""
                val theThreadId = data.data["thread_id"] ?: ""
                val theMessageId = data.data["message_id"] ?: ""
                val theSound = data.data["sound"] ?: ""
                // Kept as text here and turned into a Boolean only when the object is built.
                val theBackground = data.data["background"] ?: ""
                val theCallId = data.data["call_id"] ?: ""

                val thePriority = data.priority
                val theOriginal_priority = data.originalPriority
                val theSentTime = data.sentTime
                // Age of the message on arrival: a push sent at 1,000,000 ms and read at 1,003,500
                // ms gives a delta of 3,500.
                val theDelta = System.currentTimeMillis() - data.sentTime

                val notification = PushNotification(
                    data = theMap,
                    from = theFrom,
                    message = theMessage,
                    url = theUrl,
                    pushId = thePushId,
                    organizationId = theOrgId,
                    messageId = theMessageId,
                    threadId = theThreadId,
                    sound = theSound,
                    priority = thePriority,
                    originalPriority = theOriginal_priority,
                    sentTime = theSentTime,
                    delta = theDelta,
                    background = theBackground.toBoolean(),
                    callId = theCallId
                )
                return notification
            }
        }

    }

    /**
     * notificationId is passed to context.getString, so it must be a string resource id, not a
     * notification id.
     */
    fun createNotification(
        context: Context,
        channel: String = "silent",
        notificationId: Int,
        launchIntent: () -> Intent = { createEmptyIntent() }
    ): Notification {

        // launchIntent is invoked once, while the content intent is built; with the default it
        // wraps an empty Intent.
        return NotificationCompat.Builder(context, channel)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(notificationId))
            .setSmallIcon(R.drawable.ic_push)
            .setAutoCancel(true)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory("service")
            .setContentIntent(PendingIntentHelper.createActivityPendingIntent(context, 30, launchIntent()))
            .build()
    }

    private fun createEmptyIntent(): Intent {
        return Intent()
    }

    /**
     * Matches case-insensitively and by substring, so a Build.MODEL of "Motorola RAZR plus"
     * contains "motorola razr" and returns true.
     */
    private fun isCustomViewDevice(): Boolean {
        customViewModels.forEach { model ->
            if (Build.MODEL.contains(model, true)) {
                return true
            }
        }
        return false
    }

    /**
     * Copies the push data without the Twilio bridge token.
     */
    private fun copyDataWithoutToken(remoteMessage: RemoteMessage): Map<String, String> {
        // toMutableMap makes a new map, so removing the key leaves the RemoteMessage's own data
        // untouched; if the key is absent, remove does nothing.
        val data = remoteMessage.data.toMutableMap()
        data.remove("twi_bridge_token")
        return data
    }

    /**
     * Sets the accent color and whether the notification is drawn in that color on the builder
     * and returns it, so the call can be chained.
     */
    @JvmStatic
    fun NotificationCompat.Builder.withFlags(color: Int, colorized: Boolean): NotificationCompat.Builder {
        // Declared inside the object, so Kotlin callers need NotificationBuilder in scope, for
        // example through with(NotificationBuilder), to call it on a builder.
        setColor(color)
        setColorized(colorized)

        return this
    }

    /**
     * Id 20 matches the one showIncomingAudioCall posts with, so this removes that notification.
     */
    fun cancelAudioCallNotification(context: Context) {
        NotificationManagerCompat.from(context).cancel(20)
    }

    /**
     * Id 5 matches the one showIncomingCall posts with.
     */
    fun cancelCallNotification(context: Context) {
        NotificationManagerCompat.from(context).cancel(5)
    }

    fun getIncomingAudioCallNotification(context: Context, twilioCallSid: String, callInvite: CallInvite, message: String, isWearableEnabled: Boolean): Notification {
        Timber.d(">>>> Incoming Audio Call getIncomingCallNotification: withCustomView:$isWearableEnabled")
        // The model list, not isWearableEnabled, decides the style; the flag is only logged and
        // passed on.
        return if (isCustomViewDevice()) {
            IncomingAudioNotifications.createCustomViewNotification(context, twilioCallSid, callInvite, message, isWearableEnabled)
        } else {
            IncomingAudioNotifications.createCallStyleNotification(context, twilioCallSid, callInvite, message, isWearableEnabled)
        }
    }

    fun getAudioCallPendingIntent(context: Context, twilioCallSid: String, callInvite: CallInvite, message: String): PendingIntent {
        // The -1 argument is passed as given to IntentFactory, as in getCallPendingIntent.
        val intent = IntentFactory.incomingAudioCallIntent(context, twilioCallSid, message, -1, callInvite)
        return PendingIntentHelper.createActivityPendingIntent(context, 0, intent!!)
    }

    fun getIncomingCallNotification(context: Context, callId: String, message: String, isWearableEnabled: Boolean): Notification {
        Timber.d(">>>> Incoming Call getIncomingCallNotification: withCustomView:$isWearableEnabled")
        // Same model check as the audio path, but the builders come from
        // IncomingCallNotifications.
        return if (isCustomViewDevice()) {
            IncomingCallNotifications.buildLegacyNotification(context, callId, message, isWearableEnabled)
        } else {
            IncomingCallNotifications.buildCallStyleNotification(context, callId, message, isWearableEnabled)
        }
    }

    fun getCallPendingIntent(context: Context, callId: String, message: String): PendingIntent {
        val intent = IntentFactory.incomingVideoCallIntent(context, callId, message, -1)
        return PendingIntentHelper.createActivityPendingIntent(context, 0, intent!!)
    }

    fun getCallGroupNotification(context: Context, callGroup: CallGroup, isWearableEnabled: Boolean): Notification {
        // Computed once, so the call-style attempt and the fallback show the same time.
        val time = currentTime(callGroup.createdMillis)
        return try {
            CallGroupNotifications.createCallStyleNotification(context, callGroup, isWearableEnabled, time)
        } catch (ex: Exception) {
            Timber.e(ex)
            CallGroupNotifications.createCustomViewNotification(context, callGroup, isWearableEnabled, time)
        }
    }

    fun getCallGroupPendingIntent(context: Context, callGroup: CallGroup): PendingIntent {
        val intent = IntentFactory.audioCallIntent(context, callGroup)
        return PendingIntentHelper.createActivityPendingIntent(context, 0, intent!!)
    }

    fun isAudioCallRunning(context: Context): Boolean {
        return AudioCallService.isRunning(context)
    }

    fun isIncomingAudioCallRunning(context: Context): Boolean {
        return IncomingAudioCallService.isRunning(context)
    }

    fun isIncomingVideoCallRunning(context: Context): Boolean {
        return IncomingCallService.isRunning(context)
    }

    /**
     * context is not used; the answer comes from VideoCallService's own state.
     */
    fun isVideoCallRunning(context: Context): Boolean {
        return VideoCallService.hasActiveCall()
    }

    /**
     * The call SID is passed along with id 20, next to the notification built by
     * getIncomingAudioCallNotification.
     */
    fun showIncomingAudioCall(context: Context, twilioCallSid: String, callInvite: CallInvite, message: String, isWearableEnabled: Boolean) {
        AudioCallChannelManager.showIncomingCallNotification(
            context,
            NotificationBuilder.getIncomingAudioCallNotification(context, twilioCallSid, callInvite, message, isWearableEnabled),
            20,
            twilioCallSid
        )
    }

    /**
     * Unlike the audio path, this goes through showNotification and passes no call id.
     */
    fun showIncomingCall(context: Context, callId: String, message: String, isWearableEnabled: Boolean) {
        AudioCallChannelManager.showNotification(
            context,
            NotificationBuilder.getIncomingCallNotification(context, callId, message, isWearableEnabled),
            5
        )
    }

    /**
     * Keys are written in a fixed order, and each later write replaces an earlier value for the
     * same key. Push data comes first, then whatever extras adds, then the device and timing
     * fields. For example, a push data entry named "delta" is replaced by the computed delta.
     */
    fun reportPushDiagnostics(
        context: Context,
        name: String,
        remoteMessage: RemoteMessage,
        extras: (HashMap<String, String>) -> Unit
    ) {
        val properties = HashMap<String, String>()

        properties.putAll(copyDataWithoutToken(remoteMessage))
        // The caller fills the same map in place, so it can add keys or override push data keys
        // before the fixed fields are set.
        extras(properties)

        // appStandbyBucket exists only from API 28 (P), so older devices send no standbyBucket
        // key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // as? yields null when the service is not a UsageStatsManager, and the key is then
                // skipped rather than throwing.
                val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager
                if (usageStatsManager != null) {
                    properties += ("standbyBucket" to AnalyticsTracker.standbyBucketName(usageStatsManager.appStandbyBucket))
                }
            } catch (e: Exception) {
                // the standby bucket is left out when it can't be read
            }
        }
        // All flags are stored as "true" or "false" strings because the event properties are a
        // String-to-String map.
        properties += ("isBackgroundRestricted" to AudioCallChannelManager.isBackgroundRestricted(context).toString())
        properties += ("isLowRamDevice" to SystemInformation.isLowRamDevice(context).toString())
        properties += ("appInDarkMode" to DarkModeManager.isNightMode().toString())
        properties += ("notificationsEnabled" to AudioCallChannelManager.areNotificationsEnabled(context).toString())
        properties += ("canUseFullScreenIntent" to AudioCallChannelManager.canUseFullScreenIntent(context).toString())
        properties += ("currentPriority" to remoteMessage.priority.toString())
        properties += ("originalPriority" to remoteMessage.originalPriority.toString())
        properties += ("sentTime" to remoteMessage.sentTime.toString())
        // Same arithmetic as PushNotification.create. Sent 5,000 ms ago gives "5000" under delta
        // and DateFormatter's form of 5,000 under deltaTime.
        val deltaTime = System.currentTimeMillis() - remoteMessage.sentTime
        properties += ("delta" to deltaTime.toString())
        properties += ("deltaTime" to DateFormatter.formatDuration(deltaTime))
        // shouldFlush is false, so the event is queued with the others rather than flushed at once.
        AnalyticsTracker.trackEventFull(name, props = properties, shouldFlush = false)
    }
}
