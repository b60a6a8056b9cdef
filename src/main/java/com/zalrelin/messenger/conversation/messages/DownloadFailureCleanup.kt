/*
 * A suspend callback for a failed attachment download. It first clears that attachment's
 * downloading state on the messages fragment, then shows a short error snackbar on the fragment's
 * root view.
 */
package com.zalrelin.messenger.conversation.messages

import com.google.android.material.snackbar.Snackbar
import com.zalrelin.messenger.R
import kotlinx.coroutines.CoroutineScope

internal class DownloadFailureCleanup(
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
