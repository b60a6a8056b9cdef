/*
 * Describes the invite payload's GraphQL object type, built from its name alone.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class SendExistingPatientInvitePayload {
    companion object {
        val type: ObjectType = ObjectType.Builder("SendExistingPatientInvitePayload")
    .build()
    }
}
