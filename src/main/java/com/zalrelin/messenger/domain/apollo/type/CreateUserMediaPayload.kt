/*
 * Holds only the CreateUserMediaPayload schema object type, built once in the companion object.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CreateUserMediaPayload {
    companion object {
        val type: ObjectType = ObjectType.Builder("CreateUserMediaPayload").build()
    }
}
