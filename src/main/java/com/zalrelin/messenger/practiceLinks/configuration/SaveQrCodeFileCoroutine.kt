/*
 * Downloads the QR code image with Glide and writes it as a PNG into the app cache directory,
 * returning that file. The Glide request is released whether the save succeeds or throws.
 */
package com.zalrelin.messenger.practiceLinks.configuration

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.zalrelin.messenger.utils.FileUtils
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream

internal class SaveQrCodeFileCoroutine(
    private val context: Context,
    private val qrCodeURL: String,
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        val future = Glide.with(context)
            .asBitmap()
            .load(qrCodeURL)
            .submit()

        try {
            // blocks until the QR code bitmap is loaded
            val bitmap = future.get()
            val cacheDirectory = FileUtils.getCacheDirectory(context)
            // The file is named after the URL's last path segment, so saving the same code again
            // overwrites the earlier file.
            val file = File(cacheDirectory, "${Uri.parse(qrCodeURL).lastPathSegment}.png")
            FileOutputStream(file).use {
                // PNG is lossless, so the quality value 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                it.flush()
            }
            return file
        } finally {
            // Runs after both success and failure, freeing the request's resources.
            Glide.with(context).clear(future)
        }
    }
}
