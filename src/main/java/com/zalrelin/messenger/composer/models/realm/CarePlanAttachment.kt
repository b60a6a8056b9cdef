/*
 * Keeps a care plan attached to a draft as a Realm record. Unlike the other attachment types it
 * implements only AttachmentModel, so it has no file, upload worker or upload state.
 */
package com.zalrelin.messenger.composer.models.realm

import realm.livedata.AttachmentModel
import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType
import com.zalrelin.messenger.utils.ContactUtils
import io.realm.RealmObject

open class CarePlanAttachment(
    var uuid: String = ContactUtils.newUuid(),
    var draftUuid: String? = null,
    var title: String? = null,
    var url: String? = null,
    var attachmentId: String? = null,
) : RealmObject(), AttachmentModel {

    override fun uuid() = uuid

    override fun inputType(): AttachmentInputType = AttachmentInputType.CARE_PLAN

    override fun title() = title

    override fun attachmentServerId() = attachmentId

    /**
     * A blank or empty id counts as missing, the same as null.
     */
    override fun hasAttachmentServerId() = !attachmentId.isNullOrBlank()
}
