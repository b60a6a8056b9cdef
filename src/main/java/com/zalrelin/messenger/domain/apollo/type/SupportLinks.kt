/*
 * Exposes only a GraphQL object type descriptor named SupportLinks and no fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class SupportLinks(
) {
    companion object {
        val type: ObjectType = ObjectType.Builder("SupportLinks").build()
    }
}
