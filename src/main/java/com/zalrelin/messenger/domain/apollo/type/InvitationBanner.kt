/*
 * Builds Apollo schema metadata for the GraphQL object type InvitationBanner, without fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class InvitationBanner {
    companion object {
        val type: ObjectType = ObjectType.Builder("InvitationBanner").build()
    }
}
