/*
 * Provides the schema descriptor for the Attachment GraphQL object type.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class Attachment {
    companion object {
        val type: ObjectType = ObjectType.Builder("Attachment").build()
    }
}
