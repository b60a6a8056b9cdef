/*
 * Realm-stored video attachment for the upload flow: as an UploadableAttachment it reports a VIDEO
 * input and names UploadVideo as its WorkManager worker, while setAttachmentServerId and
 * setUploadState write the server id and upload state back onto the object. Unlike the sticker
 * model, url and thumbnail are constructor parameters.
 */
package com.zalrelin.messenger.composer.models.realm

import androidx.work.ListenableWorker
import realm.livedata.UploadableAttachment
import com.zalrelin.messenger.communication.network.jobs.UploadVideo
import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType
import com.zalrelin.messenger.utils.ContactUtils
import io.realm.RealmObject

/**
 * Every parameter has a default, so a no-argument constructor exists too; uuid is freshly
 * generated per instance unless supplied.
 */
open class VideoAttachment(var uuid: String = ContactUtils.newUuid(),
                           var draftUuid: String? = null,
                           var fileUri: String? = null,
                           var title: String? = null,
                           var url: String? = null,
                           var thumbnail: String? = null,
                           var attachmentId: String? = null,
                           var mimeType: String? = null) : RealmObject(), UploadableAttachment {
    var state: State? = null

    override fun attachmentServerId(): String? = attachmentId
    override fun fileUri(): String? = fileUri
    /**
     * False for null, empty or whitespace-only ids.
     */
    override fun hasAttachmentServerId(): Boolean {
        return !attachmentId.isNullOrBlank()
    }

    override fun inputType(): AttachmentInputType = AttachmentInputType.VIDEO

    /**
     * A null state reads as not failed.
     */
    override fun isUploadFailed(): Boolean {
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

    override fun uploadWorker(): Class<out ListenableWorker> = UploadVideo::class.java

    override fun uuid(): String = uuid
}
