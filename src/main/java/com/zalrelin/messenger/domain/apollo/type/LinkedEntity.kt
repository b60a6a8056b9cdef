/*
 * Exposes a GraphQL ObjectType for LinkedEntity, built from its name only.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class LinkedEntity {
    companion object {
        val type: ObjectType = ObjectType.Builder("LinkedEntity").build()
    }
}
