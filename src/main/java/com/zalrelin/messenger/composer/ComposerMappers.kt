/*
 * Converts generated GraphQL fragment types into the composer's own models. Both post-option
 * mappers copy the same permission flags and MIME types, but only the full PostOptions mapper
 * fills the at-reference list, from its addressable entities. getDefaultPostOptions hands out the
 * shared all-false instance defined here, which ComposerInput uses as its default.
 */
package com.zalrelin.messenger.composer

import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.toAvatar
import com.zalrelin.messenger.domain.apollo.fragment.PostOptions
import com.zalrelin.messenger.domain.apollo.fragment.QueryThread
import com.zalrelin.messenger.domain.apollo.fragment.SimplePostOptions
import com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.realmListOf
import com.zalrelin.messenger.utils.toRealmList

/**
 * One shared instance with every permission false and empty lists; its id comes from
 * ContactUtils.newClientId() once, when this file's values are initialized.
 */
private val emptyPostOptions = PostOptions2(
    id = ContactUtils.newClientId(),
    allowCarePlanAttachments = false,
    allowInternalMessages = false,
    allowNonInternalMessages = false,
    allowPagingForNonInternalMessages = false,
    allowPatientInitiatedVisits = false,
    allowPaymentRequestAttachments = false,
    allowScheduledMessages = false,
    allowVideoAttachments = false,
    allowVisitAttachments = false,
    allowProfileAttachments = false,
    allowedAttachmentMIMETypes = realmListOf(),
    availableAtRefs = realmListOf()
)

/**
 * The two overlay mappers differ only in their receiver type, which comes from two different
 * fragments, and both keep just the message.
 */
fun QueryThread.ExternalMessageBlockingOverlay.toBlockingOverlay(): ComposerMessage2 {
    return ComposerMessage2(message = this.message)
}

fun ThreadEdge.ExternalMessageBlockingOverlay.toBlockingOverlay2(): ComposerMessage2 {
    return ComposerMessage2(message = this.message)
}

fun PostOptions.toPostOptions(): PostOptions2 {
    // No id is passed here, so PostOptions2's own default for it applies.
    return PostOptions2(
        allowCarePlanAttachments = this.allowCarePlanAttachments,
        allowInternalMessages = this.allowInternalMessages,
        allowNonInternalMessages = this.allowNonInternalMessages,
        allowPagingForNonInternalMessages = this.allowPagingForNonInternalMessages,
        allowPatientInitiatedVisits = this.allowPatientInitiatedVisits,
        allowPaymentRequestAttachments = this.allowPaymentRequestAttachments,
        allowScheduledMessages = this.allowScheduledMessages,
        allowVideoAttachments = this.allowVideoAttachments,
        allowVisitAttachments = this.allowVisitAttachments,
        allowProfileAttachments = this.allowProfileAttachments,
        allowedAttachmentMIMETypes = this.allowedAttachmentMIMETypes.toRealmList(),
        availableAtRefs = this.addressableEntities?.fold(realmListOf()) { list, item ->
            val addressableEntity = item.addressableEntity
            val entity = addressableEntity.entity
            val isMemberOfThread = addressableEntity.isMemberOfThread
            // Each addressable entity becomes a SimpleEntity with its display name, initials and
            // converted avatar, and is then wrapped with its thread-membership flag.
            val e = SimpleEntity(
                id = entity.id,
                name = entity.displayName,
                initials = entity.initials,
                avatar = entity.avatarObject.avatar.toAvatar()
            )
            list.add(ComposerEntity(isMemberOfThread, e))
            // fold carries the lambda's result forward, so the same list must be returned after
            // each add. Two addressable entities give a two-item list in their original order, and
            // a null list yields an empty one.
            list
        } ?: realmListOf()
    )
}

fun SimplePostOptions.toPostOptions(): PostOptions2 {
    // The flags are the same as above, but a SimplePostOptions has no addressable entities, so
    // availableAtRefs is always empty.
    return PostOptions2(
        allowCarePlanAttachments = this.allowCarePlanAttachments,
        allowInternalMessages = this.allowInternalMessages,
        allowNonInternalMessages = this.allowNonInternalMessages,
        allowPagingForNonInternalMessages = this.allowPagingForNonInternalMessages,
        allowPatientInitiatedVisits = this.allowPatientInitiatedVisits,
        allowPaymentRequestAttachments = this.allowPaymentRequestAttachments,
        allowScheduledMessages = this.allowScheduledMessages,
        allowVideoAttachments = this.allowVideoAttachments,
        allowVisitAttachments = this.allowVisitAttachments,
        allowProfileAttachments = this.allowProfileAttachments,
        allowedAttachmentMIMETypes = this.allowedAttachmentMIMETypes.toRealmList(),
        availableAtRefs = realmListOf()
    )
}

/**
 * Every call returns the one shared instance, not a copy, so its RealmLists must not be changed in
 * place; otherwise every ComposerInput built with the default would see the change.
 */
fun getDefaultPostOptions() = emptyPostOptions
