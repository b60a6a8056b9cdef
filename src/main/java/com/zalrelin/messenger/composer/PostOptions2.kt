package com.zalrelin.messenger.composer

import com.zalrelin.messenger.utils.ContactUtils
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * What a thread lets the composer send (its post options as the server reports them, see
 * ComposerMappers): internal notes and/or external messages, paging, visits, payment requests,
 * scheduled messages and the attachment kinds, the MIME types an attachment may have, and the
 * entities that can be at-referenced (with their thread membership). Kept in Realm under [id]: the
 * thread's id for a thread's options, a client id for the shared empty options.
 */
@RealmClass
open class PostOptions2(
    @PrimaryKey
    var id: String = ContactUtils.newClientId(),
    var allowCarePlanAttachments: Boolean = false,
    var allowInternalMessages: Boolean = false,
    var allowNonInternalMessages: Boolean = false,
    var allowPagingForNonInternalMessages: Boolean = false,
    var allowPatientInitiatedVisits: Boolean = false,
    var allowPaymentRequestAttachments: Boolean = false,
    var allowScheduledMessages: Boolean = false,
    var allowVideoAttachments: Boolean = false,
    var allowVisitAttachments: Boolean = false,
    var allowProfileAttachments: Boolean = false,
    var allowedAttachmentMIMETypes: RealmList<String> = RealmList(),
    var availableAtRefs: RealmList<ComposerEntity> = RealmList(),
) : RealmModel {

    /** Options stored for a thread are keyed by the thread's id. */
    var threadId: String
        get() = id
        set(value) {
            id = value
        }

    /** Only internal notes can be posted, so a new draft starts as a note. */
    val isInternalOnly: Boolean
        get() = allowInternalMessages && !allowNonInternalMessages

    /** Only external messages can be posted, so a new draft never starts as a note. */
    val isExternalOnly: Boolean
        get() = allowNonInternalMessages && !allowInternalMessages
}
