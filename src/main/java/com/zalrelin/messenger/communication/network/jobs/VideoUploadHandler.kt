/*
 * Prepares videos for upload: compress transcodes the source into a temporary MP4 and returns it
 * only when it is no larger than the original, otherwise the original URI. addAdditionalMediaParts
 * renders a full-screen thumbnail to PNG in memory and adds it as a "thumbnail" form part. Every
 * compression attempt is reported to analytics, either with sizes, ratio and percentage saved, or
 * with a failure reason. Sizes come from the content resolver for content URIs or from the file
 * for file URIs.
 */
package com.zalrelin.messenger.communication.network.jobs

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.URLUtil
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.utils.AnalyticsTracker
import com.zalrelin.messenger.utils.FileUtils
import timber.log.Timber
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import com.otaliastudios.transcoder.TranscoderListener
import com.otaliastudios.transcoder.Transcoder
import app.ui.MediaUploadHook
import java.io.File
import java.util.HashMap

class VideoUploadHandler : MediaUploadHook {

    override fun addAdditionalMediaParts(uri: Uri, builder: MultipartBody.Builder) {
        // The thumbnail is built from the URI's path, so this expects a file path; when no frame
        // can be extracted the thumbnail is null and no part is added.
        val thumbnail: Bitmap? = ThumbnailUtils.createVideoThumbnail(
            uri.path!!,
            MediaStore.Video.Thumbnails.FULL_SCREEN_KIND
        )
        if (thumbnail != null) {
            val buffer = Buffer()
            // The image is encoded into an in-memory buffer, and the bitmap is recycled right
            // after because only the encoded bytes are needed from then on.
            thumbnail.compress(Bitmap.CompressFormat.PNG, 100, buffer.outputStream())
            thumbnail.recycle()
            builder.addFormDataPart("thumbnail", "thumbnail", createRequestBody(buffer))
        }
    }

    /**
     * Any failure returns the original URI unchanged, so callers always get something uploadable.
     */
    override fun compress(uri: Uri): Uri {
        var compressedFile: File? = null
        var parcelFileDescriptor: ParcelFileDescriptor? = null
        return try {
            // Measured before transcoding so the result can be compared against it.
            val startContentLength = contentLength(uri)
            // The descriptor is opened read-only and closed in the finally block after
            // transcoding.
            parcelFileDescriptor =
                MessengerApplication.getInstance().contentResolver.openFileDescriptor(uri, "r")
            val fileDescriptor = parcelFileDescriptor!!.fileDescriptor
            // The temp name includes the source's last path segment, with a random part added by
            // createTempFile so names do not collide.
            compressedFile = File.createTempFile(
                "transcode_" + uri.lastPathSegment,
                ".mp4",
                FileUtils.getTempDirectory(MessengerApplication.getInstance())
            )
            // transcode() starts the work and get() blocks this thread until it ends; the listener
            // callbacks run on the main looper and only log.
            Transcoder.into(compressedFile.absolutePath)
                .setListenerHandler(Handler(Looper.getMainLooper()))
                .addDataSource(fileDescriptor)
                .setListener(object : TranscoderListener {
                    override fun onTranscodeCompleted(successCode: Int) {
                        Timber.i(">> Transcode completed with success code:" + successCode)
                    }

                    override fun onTranscodeCanceled() {
                        Timber.i(">> Transcode canceled")
                    }

                    override fun onTranscodeFailed(exception: Throwable) {
                        Timber.e(exception, "Transcode failed")
                    }

                    override fun onTranscodeProgress(progress: Double) {
                        Timber.i(">> Compressing:$progress")
                    }

                })
                .transcode()
                .get()
            // Size of the transcoded output, compared below with the original's size to decide
            // which file to return.
            val compressedSize = compressedFile.length()
            logCompression(uri, startContentLength, compressedSize)
            // If the startContentLength is -1 (unknown size), any output counts as larger, so the
            // original is kept. In that case the temp file is deleted.
            if (compressedSize > startContentLength) {
                FileUtils.deleteFile(compressedFile)
                uri
            } else {
                Uri.fromFile(compressedFile)
            }
        } catch (e: Exception) {
            // compressedFile is still null here if the failure came before the temp file was
            // created.
            FileUtils.deleteFile(compressedFile)
            Timber.e(e, "Could not compress" + uri);
            logCompressionFailed(uri, e.message ?: "")
            uri
        } finally {
            parcelFileDescriptor?.close()
        }
    }

    /**
     * Writing moves the bytes out of the buffer, so each body instance delivers its PNG content
     * for one write.
     */
    private fun createRequestBody(buffer: Buffer): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return "image/png".toMediaTypeOrNull()
            }

            override fun contentLength(): Long {
                return buffer.size
            }

            override fun writeTo(sink: BufferedSink) {
                sink.write(buffer, buffer.size)
            }
        }
    }

    /**
     * Sends the same "video_compressed" event as the success path, with compressionSuccess "false"
     * and the error text.
     */
    private fun logCompressionFailed(uri: Uri, error: String) {
        val data = HashMap<String, String>()
        data["compressionSuccess"] = "false"
        data["compressionUri"] = uri.toString()
        data["compressionError"] = error

        AnalyticsTracker.trackEventFull("video_compressed", data, false)
        Timber.i(">>Compression Failed:" + data)
    }

    /**
     * Example: original 10,000,000 bytes and compressed 4,000,000 give a ratio of 2.5 and 60.0
     * percent space saved.
     */
    private fun logCompression(uri: Uri, originalSize: Long, compressedSize: Long) {
        // A zero size on either side is reported as a failure instead, which also keeps the ratio
        // from dividing by zero.
        if (originalSize == 0L || compressedSize == 0L) {
            logCompressionFailed(
                uri,
                "compressedSize:" + originalSize + " compressedSize:" + compressedSize
            )
            return
        }

        val data = HashMap<String, String>()
        data["compressionSuccess"] = "true"
        data["compressionUri"] = uri.toString()
        data["originalSize"] = originalSize.toString()
        data["compressedSize"] = compressedSize.toString()
        data["compressionRatio"] = (originalSize.toFloat() / compressedSize.toFloat()).toString()
        data["spaceSavedPercent"] =
            (100 * (1 - compressedSize.toFloat() / originalSize)).toString()
        AnalyticsTracker.trackEventFull("video_compressed", data, false)
        Timber.i(">>Compressed:" + data)

    }

    // Returns -1 when the size cannot be determined
    private fun contentLength(uri: Uri): Long {
        val uriString = uri.toString()
        // Content URIs read the SIZE column of the first result row; an empty or null cursor
        // counts as 0.
        val contentLength = if (URLUtil.isContentUrl(uriString)) {
            val cr = MessengerApplication.getInstance().contentResolver
            val cursor = cr.query(uri, null, null, null, null)
            val size: Long = try {
                if (cursor != null && cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.SIZE)
                    cursor.getLong(index)
                } else {
                    0L
                }
            } finally {
                cursor?.close()
            }
            size
        } else if (URLUtil.isFileUrl(uriString)) {
            val file = File(uri.path!!)
            if (file.exists()) file.length() else 0
        } else {
            0L
        }
        // Every zero, from an empty query, a missing file or an unsupported scheme, is reported as
        // -1.
        return if (contentLength == 0L) -1L else contentLength
    }
}
