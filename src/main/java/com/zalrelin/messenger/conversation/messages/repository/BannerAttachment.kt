/*
 * Realm-stored banner attachment whose fields are all optional strings except type, which holds
 * the attachment kind as text.
 */
package com.zalrelin.messenger.conversation.messages.repository

import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType
import io.realm.RealmObject

open class BannerAttachment(
    var attachmentId: String? = null,
    var title: String? = null,
    var ctaText: String? = null,
    var iconUrl: String? = null,
    var tapUrl: String? = null,
    var fileUri: String? = null,
    var type: String = AttachmentInputType.UNKNOWN__.rawValue,
) :
    RealmObject() {
    /**
     * Has no backing field, so Realm doesn't persist it; valueOf throws when type names no
     * constant.
     */
    val typeEnum: AttachmentInputType
        get() = AttachmentInputType.valueOf(type)
}
