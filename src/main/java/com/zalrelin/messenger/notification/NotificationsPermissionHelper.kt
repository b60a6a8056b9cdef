/*
 * Asks the user for the notification permission on Android 13 and later, at most once every seven
 * days, and shows notification dialogs through a shared dialog queue. An instance must come from
 * createFor, which registers the permission launcher on a fragment and passes the result to the
 * caller's callback after recording it. maybeRequestPermission checks the waiting period and SDK
 * level and skips the request when permission is already granted. Otherwise it stores the request
 * time, then either shows a rationale dialog whose positive button launches the request, or
 * launches it at once. The request time lives in shared preferences, where -1 means no request is
 * on record.
 */
package com.zalrelin.messenger.notification

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.ui.DialogQueue
import com.zalrelin.messenger.ui.DialogQueueObserver
import com.zalrelin.messenger.ui.DialogState
import com.zalrelin.messenger.utils.AnalyticsTracker
import com.zalrelin.messenger.utils.SharedPrefs
import kotlinx.coroutines.launch

/**
 * The private constructor means instances come only from createFor, which sets the launcher.
 */
class NotificationsPermissionHelper private constructor() {

    /**
     * Assigned only in createFor; launching before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<String>

    private fun requestNotificationPermission(activity: FragmentActivity, dialogViewModel: DialogQueue) {
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        AnalyticsTracker.trackEventDefault("notifications_permission_requested")
        // The time is recorded before any dialog or system prompt, so a dismissed rationale also
        // starts the seven-day wait.
        recordRequestTime()
        // The platform reports that a rationale should be shown after an earlier denial; otherwise
        // the system prompt is launched directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
            showRationaleDialog(activity, dialogViewModel)
        } else {
            launchPermissionLauncher()
        }
    }

    private fun launchPermissionLauncher() {
        resultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun showRationaleDialog(activity: FragmentActivity, dialogViewModel: DialogQueue) {
        // The message is chosen by session role, with patient checked before provider.
        val messageRes = if (Session.isPatient()) {
            R.string.patient_notification_rational
        } else if (Session.isProvider()) {
            R.string.provider_notification_rational
        } else {
            R.string.general_notification_rational
        }
        val dialog = MaterialDialog(activity)
        activity.lifecycle.addObserver(DialogQueueObserver(dialogViewModel))
        // The dialog is configured and queued inside the activity's lifecycle scope, so this work
        // is cancelled if the activity is destroyed first.
        activity.lifecycleScope.launch {
            dialog.cancelable(false)
            dialog.title(R.string.allow_spruce_to_send_notifications)
            dialog.message(messageRes)
            dialog.positiveButton(R.string.request_permission) { this@NotificationsPermissionHelper.launchPermissionLauncher() }
            dialog.negativeButton(R.string.cancel) {
                AnalyticsTracker.trackEventDefault("notifications_rational_dismissed")
            }
            dialog.lifecycleOwner(activity)
            // bound once more when the dialog is queued
            dialog.lifecycleOwner(activity)
            dialogViewModel.enqueue(DialogState(dialog), activity)
        }
    }

    fun maybeRequestPermission(activity: FragmentActivity, dialogViewModel: DialogQueue) {
        // The waiting period is checked first; the permission exists only from Android 13.
        if (shouldRequestAgain(7) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission(activity, dialogViewModel)
        }
    }

    companion object {

        fun shouldRequestAgain(@Suppress("SameParameterValue") dayCount: Int): Boolean {
            val lastRequest = SharedPrefs.getLong("lastEnableNotificationRequestTime", -1)
            if (lastRequest == -1L) {
                return true
            }
            // Integer division counts whole days only; for example, 6.9 days becomes 6, which does
            // not yet meet a dayCount of 7.
            return (System.currentTimeMillis() - lastRequest) / 86_400_000 >= dayCount
        }

        fun createFor(fragment: Fragment, handlePermissionResult: (Boolean) -> Unit): NotificationsPermissionHelper {
            val helper = NotificationsPermissionHelper()
            helper.resultLauncher =
                fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                    AnalyticsTracker.track("notifications_permission_result") {
                        put("isGranted", granted.toString())
                    }
                    handlePermissionResult(granted)
                }
            return helper
        }

        fun clearLastRequestTime() {
            // Resetting to -1 makes the next shouldRequestAgain call return true.
            SharedPrefs.putLong("lastEnableNotificationRequestTime", -1)
        }

        fun recordRequestTime() {
            SharedPrefs.putLong(
                "lastEnableNotificationRequestTime",
                System.currentTimeMillis()
            )
        }

        fun showNotificationsUnavailable(
            dialogViewModel: DialogQueue,
            owner: LifecycleOwner,
            context: Context
        ) {
            AnalyticsTracker.trackEventDefault("notifications_unavailable")
            // Besides the analytics event, a throwable is reported so disabled notifications also
            // reach error reporting.
            MessengerApplication.reportThrowable(RuntimeException("Notifications Disabled"))
            val dialog = MaterialDialog(context)
            owner.lifecycle.addObserver(DialogQueueObserver(dialogViewModel))
            owner.lifecycleScope.launch {
                // noAutoDismiss keeps the dialog open after a button press, so the positive button
                // dismisses it explicitly.
                dialog.noAutoDismiss()
                dialog.cancelable(false)
                dialog.title(R.string.notificatios_disabled)
                dialog.message(R.string.enable_notifications_to_improve_your_experience)
                dialog.positiveButton(R.string.ok) { it.dismiss() }
                dialog.lifecycleOwner(owner)
                // bound once more when the dialog is queued
                dialog.lifecycleOwner(owner)
                dialogViewModel.enqueue(DialogState(dialog), owner)
            }
        }
    }
}
