/*
 * Builds Apollo schema metadata for the GraphQL object type Image.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class Image {
    companion object {
        val type: ObjectType = ObjectType.Builder("Image").build()
    }
}
