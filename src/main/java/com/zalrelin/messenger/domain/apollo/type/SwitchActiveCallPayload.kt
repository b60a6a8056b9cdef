/*
 * Declares only the GraphQL object type descriptor for SwitchActiveCallPayload and no fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class SwitchActiveCallPayload(
) {
    companion object {
        val type: ObjectType = ObjectType.Builder("SwitchActiveCallPayload").build()
    }
}
