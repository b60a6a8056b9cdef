/*
 * Builds Apollo schema metadata for the GraphQL object type ImageAttachment.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ImageAttachment {
    companion object {
        val type: ObjectType = ObjectType.Builder("ImageAttachment").build()
    }
}
