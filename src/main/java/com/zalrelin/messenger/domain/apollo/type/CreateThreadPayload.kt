/*
 * Holds only the CreateThreadPayload schema object type, built once in the companion object.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CreateThreadPayload {
    companion object {
        val type: ObjectType = ObjectType.Builder("CreateThreadPayload").build()
    }
}
