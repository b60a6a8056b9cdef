/*
 * Realm-stored visit attachment that implements only AttachmentModel, so it has no file, mime
 * type, upload worker or upload state; it points at a visit by visitId and reports a VISIT input.
 */
package com.zalrelin.messenger.composer.models.realm

import realm.livedata.AttachmentModel
import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType
import com.zalrelin.messenger.utils.ContactUtils
import io.realm.RealmObject

/**
 * title and visitId default to empty strings rather than null, so title() never returns null.
 */
open class VisitAttachment(var uuid: String = ContactUtils.newUuid(),
                           var draftUuid: String? = null,
                           var title: String = "",
                           var visitId: String = "",
                           var url: String? = null,
                           var attachmentId: String? = null) : RealmObject(), AttachmentModel {

    override fun attachmentServerId(): String? = attachmentId
    /**
     * Null, empty or blank ids give false.
     */
    override fun hasAttachmentServerId(): Boolean {
        return !attachmentId.isNullOrBlank()
    }

    override fun inputType(): AttachmentInputType = AttachmentInputType.VISIT

    override fun title(): String = title

    override fun uuid(): String = uuid
}
