/*
 * Realm-stored payment request attachment, exposed through AttachmentModel with the
 * PAYMENT_REQUEST input type. It has no file, upload state or worker. Its server id lives in the
 * attachmentId field, and none of its own methods set it.
 */
package com.zalrelin.messenger.composer.models.realm

import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType
import com.zalrelin.messenger.utils.ContactUtils
import io.realm.RealmObject
import realm.livedata.AttachmentModel

open class PaymentRequestAttachment(
    var uuid: String = ContactUtils.newUuid(),
    var draftUuid: String? = null,
    var title: String = "",
    var paymentId: String = "",
    var amountInDollars: Float = 0f,
    var url: String? = null,
    var attachmentId: String? = null
) : RealmObject(), AttachmentModel {

    override fun title(): String {
        return title
    }

    override fun uuid(): String {
        return uuid
    }

    override fun inputType(): AttachmentInputType {
       return AttachmentInputType.PAYMENT_REQUEST
    }

    override fun attachmentServerId(): String? {
        return attachmentId
    }

    /**
     * Blank ids count as absent, the same check the image attachment uses.
     */
    override fun hasAttachmentServerId(): Boolean {
        return attachmentId.isNullOrBlank().not()
    }

}
