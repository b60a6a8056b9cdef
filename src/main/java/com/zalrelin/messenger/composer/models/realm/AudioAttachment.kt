/*
 * Keeps an audio clip attached to a draft as a Realm record and exposes it as an
 * UploadableAttachment. Upload code takes the UploadAudio worker, file URI and MIME type, then
 * writes progress through setUploadState and the result through setAttachmentServerId.
 */
package com.zalrelin.messenger.composer.models.realm

import androidx.work.ListenableWorker
import realm.livedata.UploadableAttachment
import com.zalrelin.messenger.communication.network.jobs.UploadAudio
import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType
import com.zalrelin.messenger.utils.ContactUtils
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * All parameters have defaults, which gives Realm a no-argument constructor; uuid is the primary
 * key and defaults to ContactUtils.newUuid().
 */
open class AudioAttachment(
    @PrimaryKey var uuid: String = ContactUtils.newUuid(),
    var draftUuid: String? = null,
    var fileUri: String? = null,
    var title: String? = null,
    var url: String? = null,
    var attachmentId: String? = null,
    var durationSeconds: Float = 0f,
    var mimeType: String? = null,
) : RealmObject(), UploadableAttachment {
    /**
     * Null until setUploadState runs, so isUploadFailed returns false until then.
     */
    var state: State? = null

    override fun uuid() = uuid

    override fun inputType(): AttachmentInputType = AttachmentInputType.AUDIO

    override fun title() = title

    override fun attachmentServerId() = attachmentId

    override fun hasAttachmentServerId() = !attachmentId.isNullOrBlank()

    override fun uploadWorker(): Class<out ListenableWorker> = UploadAudio::class.java

    override fun mimeType() = mimeType

    override fun fileUri() = fileUri

    override fun setUploadState(state: State) {
        this.state = state
    }

    override fun setAttachmentServerId(attachmentServerId: String) {
        this.attachmentId = attachmentServerId
    }

    override fun isUploadFailed() = state?.isFailed == true
}
