/*
 * Exposes a GraphQL ObjectType named LeaveThreadPayload, built from its name alone.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class LeaveThreadPayload {
    companion object {
        val type: ObjectType = ObjectType.Builder("LeaveThreadPayload").build()
    }
}
