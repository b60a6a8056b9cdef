/*
 * Reports the device's notification configuration for the current organization and keeps push
 * registration current. On creation the activity hands a Play services check to the application's
 * delayed-with-backoff poster, sends a snapshot of app-level, channel-group and channel settings
 * to the view model, and observes registration results. A successful check and every resume both
 * call registerForPushIfNecessary. A registration response that flags a changed softphone device
 * shows a notice whose action asks for the notification permission. Stopping cancels the pending
 * check and removes it from the main queue.
 */
package com.zalrelin.messenger.ui

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.GoogleApiAvailability
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.audioCall.AudioCallPermissionsHelper
import com.zalrelin.messenger.communication.network.jobs.RegisterFCMTokenJob
import com.zalrelin.messenger.communication.network.responses.RegisterDeviceForPushPayload
import com.zalrelin.messenger.domain.apollo.type.AndroidNotificationChannelBubblePreference
import com.zalrelin.messenger.domain.apollo.type.AndroidNotificationChannelGroupSettingsInput
import com.zalrelin.messenger.domain.apollo.type.AndroidNotificationChannelLockscreenVisibility
import com.zalrelin.messenger.domain.apollo.type.AndroidNotificationChannelSettingsInput
import com.zalrelin.messenger.domain.apollo.type.AndroidNotificationImportance
import com.zalrelin.messenger.domain.apollo.type.ReportAndroidNotificationSettingsInput
import com.zalrelin.messenger.domain.apollo.type.ReportNotificationSettingsInput
import com.zalrelin.messenger.utils.PermissionUtils
import com.zalrelin.messenger.utils.ResumeAwareTask
import timber.log.Timber
import com.apollographql.apollo3.api.Optional

open class NotificationSettingsActivity : InjectedNetworkActivity() {

    /**
     * Activity-scoped SoftphoneViewModel from ViewModelProvider, created on first access; it
     * carries the push registration, registration result and settings reporting calls used below.
     */
    private val notificationSettingsViewModel by lazy { provideNotificationViewModel(this) }
    /**
     * Built in a field initializer, so it exists before onCreate runs; each permission result map
     * it receives is passed on to handlePermissionResult.
     */
    private val permissionLauncher = AudioCallPermissionsHelper.create(this) { result ->
        handlePermissionResult(this, result)
    }
    /**
     * The JVM name keeps this delegated property's generated getter from clashing with the public
     * getSoftphoneViewModel() function below; the value is the activity-scoped DialogQueue.
     */
    @get:JvmName("softphoneViewModelLazy")
    private val softphoneViewModel by lazy { provideSoftphoneViewModel(this) }

    private fun getNotificationViewModel() = notificationSettingsViewModel
    fun getSoftphoneViewModel() = softphoneViewModel

    /**
     * Task posted from onCreate that checks Google Play services; onStop flags it cancelled, so a
     * run that starts after stopping returns without doing anything.
     */
    private val visibilityCheck = object : ResumeAwareTask() {
        override fun setCancelled(shouldCancel: Boolean) {
            super.setCancelled(shouldCancel)
        }

        override fun run() {
            val canceled = isCancelled()
            try {
                if (canceled) return
                val availability = GoogleApiAvailability.getInstance()
                val status = availability.isGooglePlayServicesAvailable(this@NotificationSettingsActivity)
                // When services are not ready, only an error the user can resolve gets a dialog,
                // tagged with REQUEST_CODE_FOR_NOTIFICATION so its outcome returns through
                // onActivityResult; any other status ends the check here.
                if (status != com.google.android.gms.common.ConnectionResult.SUCCESS) {
                    if (availability.isUserResolvableError(status)) {
                        availability.showErrorDialogFragment(this@NotificationSettingsActivity, status, REQUEST_CODE_FOR_NOTIFICATION)
                    }
                } else {
                    // A ready device is treated like a resolved dialog: calling onActivityResult
                    // directly with RESULT_OK reaches the same push registration path.
                    onActivityResult(REQUEST_CODE_FOR_NOTIFICATION, Activity.RESULT_OK, null)
                }
            } catch (e: Exception) {
                // A failing check still goes on to push registration, and the exception is only
                // logged at debug level.
                onActivityResult(REQUEST_CODE_FOR_NOTIFICATION, Activity.RESULT_OK, null)
                Timber.d(e)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only RESULT_OK for this request code triggers registration; other result codes for it
        // are dropped without reaching super, while all other request codes go to super.
        if (requestCode == REQUEST_CODE_FOR_NOTIFICATION) {
            if (resultCode == Activity.RESULT_OK) {
                getNotificationViewModel().registerForPushIfNecessary()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerVisibilityCheck()
        reportNotificationSettings()
        // The observer is bound to this activity's lifecycle, and each emitted payload, null
        // included, goes to handleDeviceRegistered.
        getNotificationViewModel().pushRegistrationResult.observe(this) { payload ->
            handleDeviceRegistered(this, payload)
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the registration check on every return to the foreground, independent of the
        // Play services check.
        getNotificationViewModel().registerForPushIfNecessary()
    }

    override fun onStop() {
        super.onStop()
        // Flagging cancellation first means a run already taken off the queue returns at once,
        // while removeFromMain drops the copy still waiting.
        visibilityCheck.setCancelled(true)
        MessengerApplication.getInstance().removeFromMain(visibilityCheck)
    }

    private fun registerVisibilityCheck() {
        // Posted once per onCreate; the application runs it after a delay with backoff.
        MessengerApplication.getInstance().postDelayedWithBackoff(visibilityCheck)
    }

    private fun reportNotificationSettings() {
        // Without an organization ID nothing is reported at all.
        val organizationId = Session.getOrganizationId() ?: return
        val compatManager = NotificationManagerCompat.from(this)
        // The platform manager is optional: when the lookup throws or yields no
        // NotificationManager, every value read from it below falls back to false or -1.
        val systemManager = runCatching {
            getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        }.getOrNull()

        val appNotificationsEnabled = compatManager.areNotificationsEnabled()
        val notificationsImportance = toImportance(compatManager.importance)
        // Each platform query is gated on the API level that added it and wrapped so a throw
        // yields false; pause state and bubbles-allowed need Android Q, bubbles-enabled needs S.
        val areNotificationsPaused = runCatching {
            systemManager != null &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                systemManager.areNotificationsPaused()
        }.getOrDefault(false)
        val canBubbles = runCatching {
            systemManager != null &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                systemManager.areBubblesAllowed()
        }.getOrDefault(false)
        val bubblesEnabled = runCatching {
            systemManager != null &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                systemManager.areBubblesEnabled()
        }.getOrDefault(false)
        // -1 is the fallback for below S, a missing manager or a throw, and it lands in the else
        // branch of toBubblePreference, giving NONE.
        val bubblePreference = toBubblePreference(
            runCatching {
                if (systemManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    systemManager.bubblePreference
                } else {
                    -1
                }
            }.getOrDefault(-1),
        )

        // Group blocking is only read on Android P and later; groups on older versions are
        // reported as not blocked.
        val channelGroups = compatManager.notificationChannelGroups.map {
            AndroidNotificationChannelGroupSettingsInput(
                groupId = it.id,
                isBlocked = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && it.isBlocked,
            )
        }

        // A null channel group, ID or sound is sent as an empty string, and canBubble is reported
        // false below Android Q.
        val channels = compatManager.notificationChannels.map { channel ->
            AndroidNotificationChannelSettingsInput(
                canBubble = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && channel.canBubble(),
                canBypassDnd = channel.canBypassDnd(),
                canShowBadge = channel.canShowBadge(),
                group = channel.group ?: "",
                id = channel.id ?: "",
                importance = toImportance(channel.importance),
                lockscreenVisibility = toLockscreenVisibility(channel.lockscreenVisibility),
                shouldShowLights = channel.shouldShowLights(),
                shouldVibrate = channel.shouldVibrate(),
                sound = channel.sound?.toString() ?: "",
            )
        }

        // Android settings are always present in the input; the organization ID is the session
        // value checked at the top.
        val reportInput = ReportNotificationSettingsInput(
            androidSettings = Optional.present(ReportAndroidNotificationSettingsInput(
                    areBubblesAllowed = canBubbles,
                    areBubblesEnabled = bubblesEnabled,
                    areNotificationsEnabled = appNotificationsEnabled,
                    areNotificationsPaused = areNotificationsPaused,
                    bubblePreference = bubblePreference,
                    importance = notificationsImportance,
                    notificationChannelGroups = channelGroups,
                    notificationChannels = channels,
                )),
            organizationID = organizationId,
        )
        // The view model sends the report; this method only gathers values and builds the input.
        getNotificationViewModel().reportNotificationSettings(reportInput)
    }

    /**
     * NO_OVERRIDE and any unrecognized value both become DEFAULT.
     */
    private fun toLockscreenVisibility(lockscreenVisibility: Int): AndroidNotificationChannelLockscreenVisibility = when (lockscreenVisibility) {
        NotificationManager.VISIBILITY_NO_OVERRIDE -> AndroidNotificationChannelLockscreenVisibility.DEFAULT
        Notification.VISIBILITY_SECRET -> AndroidNotificationChannelLockscreenVisibility.SECRET
        Notification.VISIBILITY_PRIVATE -> AndroidNotificationChannelLockscreenVisibility.PRIVATE
        Notification.VISIBILITY_PUBLIC -> AndroidNotificationChannelLockscreenVisibility.PUBLIC
        else -> AndroidNotificationChannelLockscreenVisibility.DEFAULT
    }

    /**
     * NONE covers the platform's none preference and every unrecognized value, including the -1
     * fallback from reportNotificationSettings.
     */
    private fun toBubblePreference(bubblePreference: Int): AndroidNotificationChannelBubblePreference = when (bubblePreference) {
        NotificationManager.BUBBLE_PREFERENCE_NONE -> AndroidNotificationChannelBubblePreference.NONE
        NotificationManager.BUBBLE_PREFERENCE_ALL -> AndroidNotificationChannelBubblePreference.ALL
        NotificationManager.BUBBLE_PREFERENCE_SELECTED -> AndroidNotificationChannelBubblePreference.SELECTED
        else -> AndroidNotificationChannelBubblePreference.NONE
    }

    /**
     * The platform's IMPORTANCE_HIGH (4) and IMPORTANCE_MAX (5) both become HIGH, so MAX is never
     * reported; an unrecognized value becomes NONE, the same as IMPORTANCE_NONE (0).
     */
    private fun toImportance(importance: Int): AndroidNotificationImportance = when (importance) {
        NotificationManager.IMPORTANCE_UNSPECIFIED -> AndroidNotificationImportance.UNSPECIFIED
        NotificationManager.IMPORTANCE_NONE -> AndroidNotificationImportance.NONE
        NotificationManager.IMPORTANCE_LOW -> AndroidNotificationImportance.LOW
        NotificationManager.IMPORTANCE_DEFAULT -> AndroidNotificationImportance.DEFAULT
        NotificationManager.IMPORTANCE_MIN -> AndroidNotificationImportance.MIN
        NotificationManager.IMPORTANCE_HIGH, NotificationManager.IMPORTANCE_MAX -> AndroidNotificationImportance.HIGH
        else -> AndroidNotificationImportance.NONE
    }

    companion object {
        /**
         * Shared by the Play services error dialog and onActivityResult, which tells this request
         * apart by it.
         */
        private const val REQUEST_CODE_FOR_NOTIFICATION = 100

        private fun provideNotificationViewModel(activity: NotificationSettingsActivity) = ViewModelProvider(activity).get(SoftphoneViewModel::class.java)

        private fun provideSoftphoneViewModel(activity: NotificationSettingsActivity) = ViewModelProvider(activity).get(DialogQueue::class.java)

        /**
         * Empty callback passed to requestPermissions; permission results reach
         * handlePermissionResult through the launcher's own callback.
         */
        private fun noOp() {
        }

        /**
         * Nothing happens when the combined result is enabled; otherwise the dialog is shown only
         * when a POST_NOTIFICATIONS flag exists and is visible or read-only, so a missing flag
         * shows nothing.
         */
        private fun handlePermissionResult(activity: NotificationSettingsActivity, permissions: Map<String, Boolean>) {
            val result = PermissionUtils.fromPermissionMap(activity, permissions)
            if (result.isEnabled()) {
                return
            }
            val notificationPermission = result.getFlag(Manifest.permission.POST_NOTIFICATIONS)
            if (notificationPermission?.isVisible() == true || notificationPermission?.isReadOnly() == true) {
                AudioCallPermissionsHelper.showPermissionDialog(activity, activity, activity.getSoftphoneViewModel())
            }
        }

        private fun handleDeviceRegistered(activity: NotificationSettingsActivity, payload: RegisterDeviceForPushPayload.RegisterDeviceForPushResponse?) {
            // A null payload is ignored, and the notice needs both the response flag and a
            // non-null previous device.
            payload ?: return
            val previousSoftphoneDevice = payload.previousSoftphoneDevice
            if (payload.showSoftphoneDeviceChangedNotification && previousSoftphoneDevice != null) {
                // The notice's action lambda requests the notification permission through the
                // activity's launcher.
                RegisterFCMTokenJob.showSoftphoneDeviceChangedNotification(
                    activity,
                    activity,
                    previousSoftphoneDevice,
                    { requestNotificationPermission(activity) },
                    activity.getSoftphoneViewModel(),
                )
                // Records the previous device's ID with the view model only after the notice has
                // been shown.
                activity.getNotificationViewModel().updateSoftphoneDeviceChangeNotificationShown(previousSoftphoneDevice.deviceID)
            }
        }

        private fun requestNotificationPermission(activity: NotificationSettingsActivity) {
            // The activity fills both context arguments; the outcome comes back through the
            // callback set when permissionLauncher was created.
            activity.permissionLauncher.requestPermissions(activity, activity, ::noOp)
        }
    }
}
