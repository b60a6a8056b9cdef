/*
 * Shows a dialog that cannot be cancelled, saying no app endpoint exists and the user should
 * contact an admin. Once the dialog is dismissed, the activity is finished. It runs as a suspend
 * block given a scope, and if that scope is already cancelled it only logs.
 */
package com.zalrelin.messenger.inbox.fabVideoCall

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import androidx.lifecycle.Lifecycle
import com.zalrelin.messenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException

class ShowContactAdminDialog(private val call: StartVideoCall) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Throws CancellationException when the scope is no longer active. The catch below
            // logs it, and no dialog is shown.
            scope.ensureActive()
            val viewOwner = call.viewLifecycleOwner
            val dialog = MaterialDialog(call.requireContext()).apply {
                this.cancelable(false)
                message(
                    text = call.getString(R.string.no_app_endpoint_contact_admin)
                )
                positiveButton(R.string.okay)
                // dismissing the dialog while the view is alive finishes the activity
                this.onDismiss {
                    // The state check means a dismissal that happens after the view is destroyed
                    // does not finish the activity.
                    if (viewOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                        call.requireActivity().finish()
                    }
                }
            }
            dialog.lifecycleOwner(call.viewLifecycleOwner)
            dialog.show()
        } catch (e: CancellationException) {
            timber.log.Timber.d(e)
        }
    }
}
