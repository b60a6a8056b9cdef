/*
 * Declares the GraphQL object type PostMessagePayload, with no key fields or interfaces.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class PostMessagePayload {
    companion object {
        val type: ObjectType = ObjectType.Builder("PostMessagePayload").build()
    }
}
