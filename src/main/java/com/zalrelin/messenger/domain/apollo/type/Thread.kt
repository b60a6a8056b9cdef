/*
 * Describes the Thread GraphQL type, which implements Node and is keyed by its id field.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class Thread(
) {
    companion object {
        val type: ObjectType = ObjectType.Builder("Thread").keyFields(listOf("id")).interfaces(listOf(Node.type)).build()
    }
}
