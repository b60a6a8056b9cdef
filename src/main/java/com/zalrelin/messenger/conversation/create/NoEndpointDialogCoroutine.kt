/*
 * Shows a dialog that cannot be cancelled when no endpoint is available, and finishes the host
 * activity through DialogDismissHandler when the dialog is dismissed. The dialog is bound to the
 * fragment's view lifecycle.
 */
package com.zalrelin.messenger.conversation.create

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Shows a non-cancelable dialog telling the user that no app endpoint is available.
 */
class NoEndpointDialogCoroutine(
    private val conversation: CreateNewConversation
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // If the launching scope is already cancelled, this throws CancellationException
            // before the fragment is touched, and the catch below logs it.
            scope.ensureActive()
            val context = conversation.requireContext()
            val dialog = MaterialDialog(context).apply {
                // Back presses and outside taps cannot close the dialog; the positive button
                // dismisses it, which runs the dismiss handler.
                this.cancelable(false)
                message(text = conversation.getString(R.string.no_app_endpoint_contact_admin))
                positiveButton(R.string.okay)
                this.onDismiss(DialogDismissHandler(conversation = conversation))
                lifecycleOwner(conversation.viewLifecycleOwner)
            }
            dialog.show()
        } catch (e: CancellationException) {
            timber.log.Timber.d(e)
        }
    }
}
