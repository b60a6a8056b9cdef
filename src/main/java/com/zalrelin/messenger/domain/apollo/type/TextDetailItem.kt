/*
 * Declares only the GraphQL object type descriptor TextDetailItem and no fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class TextDetailItem(
) {
    companion object {
        val type: ObjectType = ObjectType.Builder("TextDetailItem").build()
    }
}
