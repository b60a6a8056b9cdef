/*
 * Realm-stored sticker attachment that joins the upload flow as an UploadableAttachment: it
 * reports an IMAGE input, names UploadImage as its WorkManager worker, and keeps the server id and
 * upload state that get written back to it.
 */
package com.zalrelin.messenger.composer.models.realm

import androidx.work.ListenableWorker
import realm.livedata.UploadableAttachment
import com.zalrelin.messenger.communication.network.jobs.UploadImage
import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType
import com.zalrelin.messenger.utils.ContactUtils
import io.realm.RealmObject

/**
 * All parameters have defaults, so a no-argument constructor also exists; each instance gets a
 * fresh uuid unless one is passed.
 */
open class StickerAttachment(var uuid: String = ContactUtils.newUuid(),
                             var draftUuid: String? = null,
                             var fileUri: String? = null,
                             var title: String? = null,
                             var attachmentId: String? = null,
                             var mimeType: String? = null) : RealmObject(), UploadableAttachment {
    var url: String? = null
    var state: State? = null

    override fun attachmentServerId(): String? = attachmentId

    override fun fileUri(): String? = fileUri

    /**
     * Null, empty and whitespace-only ids all give false; only a non-blank id stored by
     * setAttachmentServerId gives true.
     */
    override fun hasAttachmentServerId(): Boolean {
        return !attachmentId.isNullOrBlank()
    }

    override fun inputType(): AttachmentInputType = AttachmentInputType.IMAGE

    override fun isUploadFailed(): Boolean {
        // A state never set counts as not failed.
        return state?.isFailed ?: false
    }

    override fun mimeType(): String? = mimeType

    override fun setAttachmentServerId(attachmentServerId: String) {
        attachmentId = attachmentServerId
    }

    override fun setUploadState(state: State) {
        this.state = state
    }

    override fun title(): String? = title

    override fun uploadWorker(): Class<out ListenableWorker> = UploadImage::class.java

    override fun uuid(): String = uuid
}
