/*
 * Configures a non-cancelable dialog with a fixed title, the given message and an OK button whose
 * click runs the supplied callback. It then wraps the queued dialog in a DialogState and enqueues
 * it with the lifecycle owner. It runs as a suspend function on a coroutine scope but never uses
 * that scope.
 */
package com.zalrelin.messenger.communication.network.jobs

import androidx.lifecycle.LifecycleOwner
import kotlin.Function0
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.DialogQueue
import com.zalrelin.messenger.ui.DialogState
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import kotlinx.coroutines.CoroutineScope

// Sets up the softphone-device-changed dialog and hands it to the dialog queue.
class RegisterFCMTokenJobCompanionShowSoftphoneDeviceChangedNotificationInlinedEnqueueClosure(
    private val dialog: MaterialDialog,
    private val lifecycleOwner: LifecycleOwner,
    private val dialogViewModel: DialogQueue,
    private val queuedDialog: MaterialDialog,
    private val owner: LifecycleOwner,
    private val dialogMessage: String,
    private val onPositiveButton: Function0<Unit>,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		dialog.lifecycleOwner(owner)
		// With cancelable false, a back press or a tap outside does not dismiss the dialog.
		dialog.cancelable(false)
		dialog.apply {
			title(res = R.string.new_softphone_dialogue_title)
			message(text = dialogMessage)
			positiveButton(res = R.string.okay, click = SoftphoneDeviceChangedOkListener(onPositiveButton))
		}
		// The dialog is bound to owner first and then to lifecycleOwner, the same owner later
		// passed to enqueue.
		dialog.lifecycleOwner(lifecycleOwner)
		dialogViewModel.enqueue(DialogState(queuedDialog), lifecycleOwner)
	}
}
