package com.zalrelin.messenger.audioCall

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.DialogQueue
import com.zalrelin.messenger.ui.DialogQueueObserver
import com.zalrelin.messenger.ui.DialogState
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents

/**
 * Asks for the permissions softphone calls need: the microphone, and on Android 13 and later the
 * permission to post the incoming-call notifications. The launcher is registered when the helper
 * is created, so screens create it as a property initializer; each result goes to the callback
 * given at creation, as a map of permission to granted.
 */
class AudioCallPermissionsHelper private constructor() {
    private lateinit var launcher: ActivityResultLauncher<Array<String>>
    private var onFlowFinished: (() -> Unit)? = null

    /**
     * Asks for the permissions that are not granted yet; onFlowFinished runs once the result has
     * gone to the creation callback, or at once when nothing is missing. A screen that is already
     * destroyed asks nothing.
     */
    fun requestPermissions(fragment: LifecycleOwner, activity: Activity, onFlowFinished: () -> Unit) {
        if (fragment.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val missing = softphonePermissions().filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onFlowFinished()
            return
        }
        this.onFlowFinished = onFlowFinished
        launcher.launch(missing.toTypedArray())
    }

    private fun onResult(result: Map<String, Boolean>, callback: (Map<String, Boolean>) -> Unit) {
        callback(result)
        onFlowFinished?.invoke()
        onFlowFinished = null
    }

    companion object {
        fun softphonePermissions(): List<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
            } else {
                listOf(Manifest.permission.RECORD_AUDIO)
            }

        fun create(activity: ComponentActivity, callback: (Map<String, Boolean>) -> Unit) =
            AudioCallPermissionsHelper().apply {
                launcher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                    onResult(it, callback)
                }
            }

        fun createForFragment(fragment: Fragment, callback: (Map<String, Boolean>) -> Unit) =
            AudioCallPermissionsHelper().apply {
                launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                    onResult(it, callback)
                }
            }

        /**
         * Queues a dialog that explains why the notification permission is needed and opens the
         * app's notification settings, where it can be turned on by hand.
         */
        fun showPermissionDialog(context: Context, owner: LifecycleOwner, dialogQueue: DialogQueue) {
            enqueue(context, owner, dialogQueue, R.string.softphone_notification_permission_message) {
                context.startActivity(IntentFactory.appNotificationSettingsIntent(context))
            }
        }

        /**
         * Queues a dialog that says softphone calls lack a permission and opens the App status
         * screen, which lists each permission and how to grant it.
         */
        fun showOpenAppStatusDialog(context: Context, owner: LifecycleOwner, dialogQueue: DialogQueue) {
            enqueue(context, owner, dialogQueue, R.string.softphone_permissions_missing_message) {
                context.startActivity(NavigationIntents.createAppStatusIntent(context))
            }
        }

        private fun enqueue(context: Context, owner: LifecycleOwner, dialogQueue: DialogQueue, message: Int, onOpen: () -> Unit) {
            val dialog = MaterialDialog(context)
                .title(res = R.string.app_status)
                .message(res = message)
                .positiveButton(res = R.string.open_settings) { onOpen() }
                .negativeButton(res = R.string.cancel)
                .lifecycleOwner(owner)
            owner.lifecycle.addObserver(DialogQueueObserver(dialogQueue))
            dialogQueue.enqueue(DialogState(dialog), owner)
        }
    }
}
