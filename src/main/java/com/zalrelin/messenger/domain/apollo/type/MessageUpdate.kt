/*
 * Exposes only the schema name through an ObjectType descriptor.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class MessageUpdate {
    companion object {
        val type: ObjectType = ObjectType.Builder("MessageUpdate").build()
    }
}
