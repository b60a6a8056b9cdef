/*
 * Converts a contact's ContactType into the BlockedInboundEndpointType used for blocking, through
 * a private mapper behind a public extension.
 */
package com.zalrelin.messenger.contacts.detail

import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.domain.apollo.type.ContactType

fun ContactType.toBlockedInboundEndpointType(): BlockedInboundEndpointType {
    return mapContactType(this)
}

private fun mapContactType(type: ContactType): BlockedInboundEndpointType {
    // Email, fax and phone map one to one, and any other contact type becomes UNKNOWN__ instead of
    // failing.
    return when (type) {
        ContactType.EMAIL -> BlockedInboundEndpointType.EMAIL
        ContactType.FAX -> BlockedInboundEndpointType.FAX
        ContactType.PHONE -> BlockedInboundEndpointType.PHONE
        else -> BlockedInboundEndpointType.UNKNOWN__
    }
}
