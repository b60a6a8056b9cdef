/*
 * Builds Apollo schema metadata for the GraphQL object type InviteColleaguesPayload, without
 * fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class InviteColleaguesPayload {
    companion object {
        val type: ObjectType = ObjectType.Builder("InviteColleaguesPayload").build()
    }
}
