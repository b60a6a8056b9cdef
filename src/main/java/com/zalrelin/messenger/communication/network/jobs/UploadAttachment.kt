/*
 * Uploads one locally stored attachment file to the media service as a background work task and
 * records the outcome in Realm. Subclasses choose which Realm attachment type to look up and which
 * MIME type to fall back on. performWork finds the attachment, sends its file as a multipart
 * "media" part while publishing progress, then saves the returned media id and marks the matching
 * State row complete in one transaction. On an exception it leaves a breadcrumb and retries
 * transient errors. Otherwise it stores an UPLOAD_FAILED State and finishes as success with a
 * "failed" flag.
 */
package com.zalrelin.messenger.communication.network.jobs

import android.content.Context
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import realm.livedata.UploadableAttachment
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.composer.models.realm.State
import com.zalrelin.messenger.utils.RealmProvider
import com.zalrelin.messenger.utils.executeOnRealm
import com.zalrelin.messenger.utils.executeTransactionOn
import com.zalrelin.messenger.utils.StopReasonMapper
import com.apollographql.apollo3.exception.ApolloNetworkException
import io.realm.Realm
import timber.log.Timber
import okhttp3.MultipartBody
import java.io.File
import java.io.IOException
import java.util.HashMap

/**
 * Subclasses supply only the attachment lookup and the fallback MIME type; the upload, progress
 * and failure handling are shared through performWork.
 */
abstract class UploadAttachment(ctx: Context, params: WorkerParameters) : SessionWorker(ctx, params) {

    companion object {
        /**
         * Key under which upload progress is published as work progress; on success the last value
         * written is 100.
         */
        const val PROGRESS = "progress"
    }

    /**
     * Both foreground variants build the same notification info with the "uploading" text.
     */
    override fun getForegroundInfo(): ForegroundInfo {
        with(applicationContext) {
            return createForegroundInfo(this, getString(R.string.uploading))
        }
    }

    /**
     * Wraps the info in an already completed future, so no asynchronous work is involved in
     * producing it.
     */
    override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo> {
        with(applicationContext) {
            return Futures.immediateFuture(createForegroundInfo(this, getString(R.string.uploading)))
        }
    }

    /**
     * Resolves in three steps: the type stored on the attachment, then a lookup by the file URI's
     * extension, then the subclass fallback. For example, a blank stored type and a URI with no
     * extension give an empty extension, the map finds no type, and the fallback is returned.
     */
    private fun getConcreteMimeType(attachment: UploadableAttachment): String {
        var mimeType = attachment.mimeType()
        if (!mimeType.isNullOrBlank()) return mimeType

        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(attachment.fileUri().toString())
        if (fileExtension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        }
        if (!mimeType.isNullOrBlank()) return mimeType

        return getFallbackMimeType(attachment)
    }

    /**
     * Returns null when the input has no uuid or no matching row; performWork then throws, which
     * counts as a non-transient failure.
     */
    abstract fun getUploadAbleAttachment(realm: Realm): UploadableAttachment?
    abstract fun getFallbackMimeType(attachment: UploadableAttachment): String

    override fun performWork(): Result {
        try {
            RealmProvider.getRealm().use { realm ->
                val attachment = getUploadAbleAttachment(realm) ?: throw IllegalStateException("Attachment not found")

                // An attachment that already has a server id is not sent again, so a rerun of the
                // same work ends at once without a "mediaId" output.
                if (attachment.hasAttachmentServerId()) {
                    return Result.success()
                }

                val uri = attachment.fileUri() ?: throw IllegalStateException("File uri not found")
                // Only the URI's path is kept, so the upload reads a local file at that path.
                val file = File(Uri.parse(uri).path)

                // IllegalStateException is not one of the retried types, so a missing file goes
                // straight to the failed state.
                if (!file.exists()) {
                    throw IllegalStateException("File not found")
                }

                val requestBodyBuilder = MultipartBody.Builder()

                val uriRequestBody = UriRequestBody(Uri.fromFile(file), getConcreteMimeType(attachment))

                // One form part named "media", whose body streams the file with the resolved MIME
                // type.
                requestBodyBuilder.addPart(
                    MultipartBody.Part.createFormData(
                        "media",
                        "media",
                        uriRequestBody
                    )
                )

                requestBodyBuilder.setType(MultipartBody.FORM)

                // The wrapper reports each progress value through this callback, which republishes
                // it as work progress under PROGRESS.
                val attachmentRequestBody = ProgressRequestBody(requestBodyBuilder.build()) {
                    val data = Data.Builder().put(PROGRESS, it).build()
                    setProgressAsync(data)
                }

                // Blocking call on the worker thread; network errors surface as exceptions and
                // reach the catch block below.
                val response = Api.getMediaService().media(attachmentRequestBody).execute()
                val body = response.body()
                // A non-successful status or an empty body becomes a RecoverableException, which
                // the catch block retries while attempts remain.
                if (!response.isSuccessful || body == null) {
                    val errorText = response.errorBody()?.string()
                    throw RecoverableException("Failed to upload attachment: $errorText")
                }
                val mediaId = body.mediaId

                // The server id and the completed State are written in a single transaction, so
                // readers never see one without the other.
                realm.executeTransaction { transactionRealm ->
                    attachment.setAttachmentServerId(mediaId!!)
                    // The State row is matched by the attachment's uuid; when none exists, only
                    // the server id is saved and no State is linked.
                    val uploadMessage = transactionRealm.where(State::class.java)
                        .equalTo("key", attachment.uuid() ?: "")
                        .findFirst()
                    if (uploadMessage != null) {
                        uploadMessage.uploadProgress = 100
                        uploadMessage.failedReason = State.NOT_FAILED
                        // The managed copy returned here is what gets linked to the attachment.
                        val managedState = transactionRealm.copyToRealmOrUpdate(uploadMessage)
                        attachment.setUploadState(managedState)
                    }
                }

                // Publishing 100 explicitly marks completion even if the progress callbacks
                // stopped short of it.
                setProgressAsync(Data.Builder().put(PROGRESS, 100).build())
                return Result.success(Data.Builder().put("mediaId", mediaId).build())
            }
        } catch (ex: Exception) {
            // Only transient failures are retried, for at most four attempts
            val retryNeeded = (ex is ApolloNetworkException || ex is RecoverableException || ex is IOException) && runAttemptCount < 4
            // Input data is turned into a map so it can be attached to the breadcrumb.
            val data = MessageDraft.workerDataToMap(inputData)
            // A fresh Realm is opened because use has already closed the first one before this
            // catch block runs.
            RealmProvider.getRealm().use { realm ->
                val failedAttachment = getUploadAbleAttachment(realm)

                val toLog = HashMap<String, Any>()
                toLog["toLog"] = data
                toLog["failedSAttachmentUuid"] = failedAttachment?.uuid() ?: ""
                toLog["failedAttachmentType"] = failedAttachment?.javaClass?.canonicalName ?: ""
                toLog["retrying"] = retryNeeded
                toLog["runAttemptCount"] = runAttemptCount

                // stopReason exists only from API level 31 (S), so it is logged only on those
                // devices.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    toLog["stopReason"] = StopReasonMapper.stopReasonName(stopReason)
                    toLog["stopReasonDetail"] = StopReasonMapper.stopReasonDetail(stopReason)
                }

                Bugsnag.leaveBreadcrumb("Attachment upload exception", toLog, BreadcrumbType.LOG)
            }

            // Logged on every failure, whether or not a retry follows.
            MessengerApplication.logThrowable(ex)

            if (retryNeeded) {
                return Result.retry()
            }

            // Kept in its own try so a failure while recording the failed state is only logged and
            // the method still returns the result below.
            try {
                executeOnRealm { realm ->
                    val attachment = getUploadAbleAttachment(realm)
                    if (attachment != null) {
                        realm.executeTransactionOn { transactionRealm ->
                            val uploadMessage = State(attachment.uuid() ?: "")
                            uploadMessage.uploadProgress = 0
                            uploadMessage.failedReason = State.UPLOAD_FAILED
                            val managedState = transactionRealm.copyToRealmOrUpdate(uploadMessage)
                            attachment.setUploadState(managedState)
                        }
                    } else {
                        Timber.e(ex, "Attachment upload failed")
                    }
                }
            } catch (ex: Exception) {
                MessengerApplication.logThrowable(ex)
            }

            // A permanent failure still returns success; consumers detect it only through the
            // "failed" flag in the output.
            val failedData = Data.Builder().put("failed", true).build()
            return Result.success(failedData)
        }
    }
}
