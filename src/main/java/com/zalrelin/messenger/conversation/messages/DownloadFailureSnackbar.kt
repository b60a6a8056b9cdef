/*
 * A suspend callback run when an attachment download fails. It removes the attachment from the
 * fragment's downloading state and then tells the user with a short error snackbar on the root
 * view.
 */
package com.zalrelin.messenger.conversation.messages

import com.google.android.material.snackbar.Snackbar
import com.zalrelin.messenger.R
import kotlinx.coroutines.CoroutineScope

internal class DownloadFailureSnackbar(
    private val messages: Messages,
    private val attachmentId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        messages.clearDownloadingAttachment(attachmentId)
        Snackbar.make(
            messages.binding.root,
            R.string.error_downloading_file,
            Snackbar.LENGTH_SHORT
        ).show()
    }
}
