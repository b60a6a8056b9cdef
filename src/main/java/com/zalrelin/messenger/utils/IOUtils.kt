/*
 * Copies picked media into app-local files on the IO dispatcher and returns PickedMedia entries
 * that point at the copies, either as a suspend call or, for Java callers, through a listener
 * called from a coroutine in a supplied scope.
 */
package com.zalrelin.messenger.utils

import android.net.Uri
import android.webkit.MimeTypeMap
import com.zalrelin.messenger.ui.MediaBrokerActivity.PickedMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object IOUtils {

    /**
     * Copies the given media to app-specific storage and returns a new list of PickedMedia
     * pointing at the copies.
     */
    suspend fun copyToLocalDirectory(filesList: List<PickedMedia>): List<PickedMedia> {
        val newList = mutableListOf<PickedMedia>()
        withContext(Dispatchers.IO) {
            filesList.forEach {
                val extension = try {
                    // An unknown MIME type or a failing lookup falls back to the "media"
                    // extension, so every copy still gets a suffix.
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(it.mimeType) ?: "media"
                } catch (_: Exception) {
                    "media"
                }
                val newFile = MediaPickerIntents.copyUriToFile(it.uri, ".$extension")
                // Items whose copy returns null are skipped, so the result can be shorter than the
                // input.
                if (newFile != null) {
                    val newUri = Uri.fromFile(newFile)
                    val newMedia = PickedMedia(newUri, it.mimeType, it.displayName)
                    newList.add(newMedia)
                }
            }
        }
        return newList
    }

    fun copyToLocalDirectoryWithScopeForJava(scope: CoroutineScope, filesList: List<PickedMedia>, listener: CopyListener) {
        scope.launch {
            val result = copyToLocalDirectory(filesList)
            // Runs in the supplied scope's context once the IO work has finished.
            listener.onFilesCopied(result)
        }
    }

    interface CopyListener {
         fun onFilesCopied(files: List<PickedMedia>)
    }
}
