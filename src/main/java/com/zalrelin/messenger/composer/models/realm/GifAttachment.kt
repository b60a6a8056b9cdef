/*
 * Keeps a GIF attached to a draft as a Realm record. It reports the IMAGE input type and the
 * UploadImage worker, so it follows the image upload path, and setUploadState and
 * setAttachmentServerId fill in its state and server id.
 */
package com.zalrelin.messenger.composer.models.realm

import androidx.work.ListenableWorker
import realm.livedata.UploadableAttachment
import com.zalrelin.messenger.communication.network.jobs.UploadImage
import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType
import com.zalrelin.messenger.utils.ContactUtils
import io.realm.RealmObject

open class GifAttachment(
    var uuid: String = ContactUtils.newUuid(),
    var draftUuid: String? = null,
    var fileUri: String? = null,
    var title: String? = null,
    var attachmentId: String? = null,
    var mimeType: String? = null,
) : RealmObject(), UploadableAttachment {
    /**
     * Declared in the body rather than the constructor, so url can only be assigned after
     * construction.
     */
    var url: String? = null
    var state: State? = null

    override fun uuid() = uuid

    override fun inputType(): AttachmentInputType = AttachmentInputType.IMAGE

    override fun title() = title

    override fun attachmentServerId() = attachmentId

    override fun hasAttachmentServerId() = !attachmentId.isNullOrBlank()

    override fun uploadWorker(): Class<out ListenableWorker> = UploadImage::class.java

    override fun mimeType() = mimeType

    override fun fileUri() = fileUri

    override fun setUploadState(state: State) {
        this.state = state
    }

    override fun setAttachmentServerId(attachmentServerId: String) {
        this.attachmentId = attachmentServerId
    }

    /**
     * A null state, before any setUploadState call, counts as not failed.
     */
    override fun isUploadFailed() = state?.isFailed == true
}
