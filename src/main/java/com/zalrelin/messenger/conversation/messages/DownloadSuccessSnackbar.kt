/*
 * A suspend callback for a finished attachment download. It clears the attachment's downloading
 * state, then shows a long snackbar whose Open action asks another app to view the saved file at
 * the given URI.
 */
package com.zalrelin.messenger.conversation.messages

import android.content.Intent
import android.net.Uri
import com.google.android.material.snackbar.Snackbar
import com.zalrelin.messenger.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class DownloadSuccessSnackbar(
    private val messages: Messages,
    private val attachmentId: String,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        messages.clearDownloadingAttachment(attachmentId)
        Snackbar.make(messages.binding.root, R.string.file_downloaded, Snackbar.LENGTH_LONG)
            .setAction(
                R.string.open,
            ) {
                val intent = Intent(Intent.ACTION_VIEW)
                // The MIME type comes from the content resolver for the URI and may be null. The
                // read grant lets the receiving app open the content URI.
                intent.setDataAndType(uri, messages.requireContext().contentResolver.getType(uri))
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                try {
                    messages.startActivity(intent)
                } catch (e: Exception) {
                    // Coroutine cancellation is rethrown. Any other failure, such as no app
                    // handling the intent, is only logged.
                    if (e is CancellationException) throw e
                    Timber.d(e)
                }
            }.show()
    }
}
