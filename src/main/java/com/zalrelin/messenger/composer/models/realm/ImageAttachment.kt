/*
 * Realm-stored image attachment of a draft that also acts as an UploadableAttachment. The upload
 * flow reads its local file URI and MIME type and runs the UploadImage worker class. It records
 * progress and failure by replacing the State object, and keeps the server-assigned id once it is
 * set.
 */
package com.zalrelin.messenger.composer.models.realm

import androidx.work.ListenableWorker
import com.zalrelin.messenger.communication.network.jobs.UploadImage
import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType
import com.zalrelin.messenger.utils.ContactUtils
import io.realm.RealmObject
import realm.livedata.UploadableAttachment

open class ImageAttachment(
    var uuid: String = ContactUtils.newUuid(),
    var draftUuid: String? = null,
    var fileUri: String? = null,
    var title: String? = null,
    var url: String? = null,
    var thumbnail: String? = null,
    var attachmentId: String? = null,
    var mimeType: String? = null
) : RealmObject(), UploadableAttachment {

    /**
     * Stays null until setUploadState is first called, and a null state is not treated as a failed
     * upload.
     */
    var state: State? = null

    override fun fileUri(): String? {
        return fileUri
    }

    override fun mimeType(): String? {
        return mimeType
    }

    override fun attachmentServerId(): String? {
        return attachmentId
    }

    /**
     * True only for a non-null id with a non-whitespace character, so an empty id such as "" or "
     * " counts as absent.
     */
    override fun hasAttachmentServerId(): Boolean {
        return attachmentId.isNullOrBlank().not()
    }

    override fun isUploadFailed(): Boolean {
        return state?.isFailed ?: false
    }

    override fun title(): String? {
        return title
    }

    override fun uuid(): String {
        return uuid
    }

    override fun setUploadState(state: State) {
        this.state = state
    }

    override fun setAttachmentServerId(attachmentServerId: String) {
        this.attachmentId = attachmentServerId
    }

    /**
     * Returns the worker class itself, not an instance, so the caller can build the work from it.
     */
    override fun uploadWorker(): Class<out ListenableWorker> {
        return UploadImage::class.java
    }

    override fun inputType(): AttachmentInputType {
       return AttachmentInputType.IMAGE
    }


}
