/*
 * Builds Apollo schema metadata for the GraphQL object type InviteValue, without fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class InviteValue {
    companion object {
        val type: ObjectType = ObjectType.Builder("InviteValue").build()
    }
}
