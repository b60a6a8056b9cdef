/*
 * Downloads a file from a URL into a content Uri, then reports the outcome on the main thread. The
 * request and the stream copy run in the caller's coroutine context. Only the success snackbar,
 * the failure snackbar or the cleanup is switched to Dispatchers.Main.
 */
package com.zalrelin.messenger.conversation.messages

import android.net.Uri
import com.zalrelin.messenger.communication.network.Api
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DownloadAudioJob(
    private val url: String,
    private val messages: Messages,
    private val attachmentId: String,
    private val destinationUri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // execute() runs the request synchronously and blocks the current thread until the
            // response arrives. A status outside 200..299 shows the failure snackbar and returns
            // before anything is written.
            val body = Api.getMediaService().downloadFile(url).execute()
            if (!body.isSuccessful) {
                withContext(Dispatchers.Main, DownloadFailureSnackbar(messages, attachmentId))
                return
            }

            // If the body or the output stream is null, the copy is skipped and the success
            // snackbar below still shows. use closes both streams even if copyTo throws.
            body.body()?.byteStream()?.use { input ->
                messages.requireContext().contentResolver.openOutputStream(destinationUri)
                    ?.use { output ->
                        input.copyTo(output)
                    }
            }

            withContext(Dispatchers.Main, DownloadSuccessSnackbar(messages, attachmentId, destinationUri))
        } catch (e: Exception) {
            // CancellationException is rethrown so coroutine cancellation still propagates. Any
            // other exception, including I/O errors from the copy, runs DownloadFailureCleanup on
            // the main thread.
            if (e is CancellationException) throw e
            withContext(Dispatchers.Main, DownloadFailureCleanup(messages, attachmentId))
        }
    }
}
