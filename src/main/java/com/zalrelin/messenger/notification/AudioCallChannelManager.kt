/*
 * Manages a versioned notification channel for audio calls and posts notifications through it,
 * recording each outcome in analytics. The current version is stored in shared preferences under
 * "audio_call", and every channel id is built from it as "audio_call_v<version>", so creating,
 * looking up and deleting the channel all depend on that stored number. For an incoming call,
 * showIncomingCallNotification checks that the channel exists and has high importance. If it does
 * not, the old channel is deleted, one with the next version is created, and the notification is
 * reposted rebuilt onto the new id. Channel lookups and changes catch exceptions, log them and
 * return null or -1 instead of throwing.
 */
package com.zalrelin.messenger.notification

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.AnalyticsTracker
import com.zalrelin.messenger.utils.SharedPrefs
import timber.log.Timber

object AudioCallChannelManager {

    @JvmStatic
    fun createAudioCallChannel(context: Context, version: Int): NotificationChannel? {
        // Any exception while building or registering the channel is logged and gives null, so
        // callers must cope with having no channel.
        return try {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            if (notificationManager != null) {
                val name = context.getString(R.string.audio_call_notification_channel_name)
                val descriptionText = context.getString(R.string.audio_call_notification_channel_description)
                // The channel's settings come from NotificationHelper.createVideoCallChannel; only
                // the versioned id, name, description and group are chosen here.
                val channel = NotificationHelper.createVideoCallChannel(channelIdForVersion(version), name, descriptionText)
                channel.group = "calls"
                notificationManager.createNotificationChannel(channel)
                // The version is stored only after the system has accepted the channel, so
                // getAudioCallChannelId returns the new id from here on; for example, version 3
                // gives "audio_call_v3".
                SharedPrefs.putInt("audio_call", version)
                return channel
            }
            // Without a NotificationManager nothing is created and the stored version stays as it
            // was.
            null
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * Returns the stored version of the channel it removed, or -1 when no channel exists under the
     * current id or anything throws.
     */
    private fun deleteAudioCallChannel(context: Context): Int {
        return try {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            // The version is read before deletion so that recreateChannelId can step past it.
            val oldVersion = getAudioCallChannelVersion()
            val channel = getAudioCallChannel(context)
            if (channel == null) {
                // If the channel is already gone, -1 is returned even though a version is stored,
                // so the caller's next version becomes 0.
                return -1
            }
            if (notificationManager != null) {
                notificationManager.deleteNotificationChannel(channel.id)
            }
            Timber.i("Deleted audio call channel ${channel.id}")
            AnalyticsTracker.trackEventFull(
                "audio_call_channel_deleted",
                mutableMapOf(
                    "channelId" to channel.id
                )
            )
            Bugsnag.leaveBreadcrumb(
                "AudioCallChannelDeleted",
                mapOf(
                    "channelId" to channel.id
                ),
                BreadcrumbType.LOG
            )
            oldVersion
        } catch (e: Exception) {
            Timber.e(e)
            -1
        }
    }

    @JvmStatic
    fun getAudioCallChannelVersion(): Int {
        // Defaults to 0 when nothing is stored, so before any channel is created the id resolves
        // to "audio_call_v0".
        return SharedPrefs.getInt("audio_call", 0)
    }

    /** The id of the audio-call channel now in use (its version is bumped when it is recreated). */
    @get:JvmName("currentAudioCallChannelId")
    val audioCallChannelId: String
        get() = channelIdForVersion(getAudioCallChannelVersion())

    private fun channelIdForVersion(version: Int): String {
        return "audio_call_v$version"
    }

    @JvmStatic
    fun showNotification(context: Context, notification: Notification, id: Int, tag: String? = null) {
        // When the user has turned off the app's notifications, nothing is posted and only the
        // not-shown event is recorded.
        val notificationManager = NotificationManagerCompat.from(context)
        if (notificationManager.areNotificationsEnabled()) {
            notificationManager.notify(tag, id, notification)
            // Title and text are read from the notification extras, with empty strings when they
            // are absent.
            AnalyticsTracker.trackEventFull(
                "notification_shown",
                mutableMapOf(
                    "notificationId" to id.toString(),
                    "notificationTitle" to (notification.extras.getString("android.title") ?: ""),
                    "notificationText" to (notification.extras.getString("android.text") ?: "")
                )
            )
        } else {
            AnalyticsTracker.trackEventFull(
                "notification_not_shown",
                mutableMapOf(
                    "notificationId" to id.toString(),
                    "notificationTitle" to (notification.extras.getString("android.title") ?: ""),
                    "notificationText" to (notification.extras.getString("android.text") ?: "")
                )
            )
        }
    }

    private fun trackIncomingCallNotShown(twilioCallSid: String, id: Int, notification: Notification) {
        AnalyticsTracker.trackEventFull(
            "incoming_audio_call_notification_not_shown",
            mutableMapOf(
                "twilioCallSid" to twilioCallSid,
                "notificationId" to id.toString(),
                "notificationTitle" to (notification.extras.getString("android.title") ?: ""),
                "notificationText" to (notification.extras.getString("android.text") ?: "")
            )
        )
    }

    private fun trackIncomingCallShown(twilioCallSid: String, id: Int, notification: Notification) {
        AnalyticsTracker.trackEventFull(
            "incoming_audio_call_notification_shown",
            mutableMapOf(
                "twilioCallSid" to twilioCallSid,
                "notificationId" to id.toString(),
                "notificationTitle" to (notification.extras.getString("android.title") ?: ""),
                "notificationText" to (notification.extras.getString("android.text") ?: "")
            )
        )
    }

    /**
     * Deletion must come first because it supplies the old version; for example, deleting
     * "audio_call_v2" creates "audio_call_v3". Returns null when creation fails.
     */
    private fun recreateChannelId(context: Context): String? {
        val oldChannelVersion = deleteAudioCallChannel(context)
        val newVersion = oldChannelVersion + 1
        return createAudioCallChannel(context, newVersion)?.id
    }

    fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun canUseFullScreenIntent(context: Context): Boolean {
        return NotificationManagerCompat.from(context).canUseFullScreenIntent()
    }

    /**
     * Looks up the id derived from the stored version, so the result follows whatever
     * createAudioCallChannel last saved.
     */
    fun getAudioCallChannel(context: Context): NotificationChannel? {
        return try {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.getNotificationChannel(getAudioCallChannelId())
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    fun getAudioCallChannelId(): String {
        val version = getAudioCallChannelVersion()
        return channelIdForVersion(version)
    }

    fun getDefaultChannel(context: Context): NotificationChannel? {
        return try {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            // This channel and the video call channel use fixed ids, not the stored version.
            notificationManager?.getNotificationChannel("default_channel_v2")
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    fun getVideoCallChannel(context: Context): NotificationChannel? {
        return try {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.getNotificationChannel("video_call_v2")
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    fun isBackgroundRestricted(context: Context): Boolean {
        // ActivityManager.isBackgroundRestricted exists only from Android P, so older versions and
        // any failure report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                return activityManager?.isBackgroundRestricted == true
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        return false
    }

    fun showIncomingCallNotification(context: Context, notification: Notification, id: Int, twilioCallSid: String, tag: String? = null) {
        val notificationManager = NotificationManagerCompat.from(context)
        if (notificationManager.areNotificationsEnabled()) {
            try {
                // check audio call notification channel
                val audioCallChannel = getAudioCallChannel(context)
                    ?: // if audio call channel doesn't exist, recreate and try to show again
                    run {
                        // This block ends with return, so the importance check below runs only
                        // when a channel was found.
                        val replacementChannelId = recreateChannelId(context)
                        Timber.i("Recreated audio call channel")
                        // recoverBuilder rebuilds a builder from the given notification so that
                        // only the channel id changes; the same tag and id are reused.
                        val notificationBuilder = Notification.Builder.recoverBuilder(context, notification)
                            .setChannelId(replacementChannelId)
                        val recreatedChannelNotification = notificationBuilder.build()
                        notificationManager.notify(tag, id, recreatedChannelNotification)
                        // Analytics reads the title and text from the original notification, not
                        // the rebuilt one.
                        trackIncomingCallShown(twilioCallSid, id, notification)
                        return
                    }
                // Users can lower a channel's importance but apps cannot raise it again, so a new
                // channel id is the way to get high importance back.
                if (audioCallChannel.importance < NotificationManager.IMPORTANCE_HIGH) {
                    // if importance is below high, recreate channel
                    val replacementChannelId = recreateChannelId(context)
                    Timber.i("Recreated audio call channel")
                    val notificationBuilder = Notification.Builder.recoverBuilder(context, notification)
                        .setChannelId(replacementChannelId)
                    val recreatedChannelNotification = notificationBuilder.build()
                    notificationManager.notify(tag, id, recreatedChannelNotification)
                    trackIncomingCallShown(twilioCallSid, id, notification)
                    return
                }
                // The channel exists with high importance, so the notification is posted
                // unchanged.
                notificationManager.notify(tag, id, notification)
                trackIncomingCallShown(twilioCallSid, id, notification)
            } catch (e: Exception) {
                // just show notification as normal on error
                Timber.e(e)
                // Any failure during the checks or the recreation falls back to posting the
                // original notification.
                notificationManager.notify(tag, id, notification)
                trackIncomingCallShown(twilioCallSid, id, notification)
            }
        } else {
            trackIncomingCallNotShown(twilioCallSid, id, notification)
        }
    }
}
