/*
 * Holds no fields; the companion's ObjectType descriptor names the DeleteThreadPayload schema
 * type.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class DeleteThreadPayload {
    companion object {
        val type: ObjectType = ObjectType.Builder("DeleteThreadPayload").build()
    }
}
