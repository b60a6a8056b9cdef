/*
 * Extends AttachmentModel with what an upload needs: file URI, MIME type, failure check, the
 * ListenableWorker class to run, and setters for upload state and server id.
 */
package realm.livedata

import androidx.work.ListenableWorker
import com.zalrelin.messenger.composer.models.realm.State

interface UploadableAttachment : AttachmentModel {
    fun fileUri(): String?
    fun setUploadState(uploadState: State)
    fun isUploadFailed(): Boolean
    fun uploadWorker(): Class<out ListenableWorker>
    fun mimeType(): String?
    fun setAttachmentServerId(attachmentServerId: String)
}
