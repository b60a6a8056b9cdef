/*
 * Turns a conversation entity into an editable contact form. Channel types map onto contact types,
 * the name splits into first and last, and only SMS, email, fax and voice endpoints become contact
 * entries.
 */
package com.zalrelin.messenger.contacts.edit

import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.contacts.edit.Controller.ContactInfo
import com.zalrelin.messenger.contacts.edit.Controller.CustomField
import com.zalrelin.messenger.contacts.edit.Controller.EntityInfo
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.domain.apollo.type.ContactType

/**
 * SMS and voice both map to PHONE, and app and video both map to APP.
 */
fun ChannelType.toContactType() = when (this) {
    ChannelType.APP -> ContactType.APP
    ChannelType.SMS -> ContactType.PHONE
    ChannelType.EMAIL -> ContactType.EMAIL
    ChannelType.FAX -> ContactType.FAX
    ChannelType.VOICE -> ContactType.PHONE
    ChannelType.VIDEO -> ContactType.APP
    ChannelType.`$UNKNOWN` -> ContactType.UNKNOWN__
}

fun SimpleEntity.buildContactForm(managedFields: List<CustomField> = listOf()): EntityInfo {
    return EntityInfo().apply {
        // Splits at the first run of whitespace: "Ann Lee Ray" gives first "Ann", last "Lee Ray"; a
        // one-word name leaves lastName unset.
        val nameArray = name.trim().split(Regex("\\s+"), limit = 2)
        if (nameArray.size >= 2) {
            firstName = nameArray[0]
            lastName = nameArray[1]
        } else {
            // Takes the whole name as given, not the trimmed copy.
            firstName = name
        }
        type = category
        // Inserting at index 0 puts these endpoint entries before any contactInfos the new
        // EntityInfo already holds.
        contactInfos.addAll(0, endpoints.filter {
            it.channelEnum in listOf(
                ChannelType.SMS,
                ChannelType.EMAIL,
                ChannelType.FAX,
                ChannelType.VOICE
            )
        }.map {
            ContactInfo(
                id = it.id,
                label = it.label,
                type = it.channelEnum.toContactType(),
                value = it.displayValue,
                labels = Controller.contactTypes
            )
        })
        // Copies managedFields into a new mutable list, so later edits to customFields leave the
        // caller's list unchanged.
        customFields = managedFields.toMutableList()
    }
}
