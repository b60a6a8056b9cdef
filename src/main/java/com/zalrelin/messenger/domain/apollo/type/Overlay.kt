/*
 * Declares the Overlay object type, built with no keys or interfaces.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class Overlay {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("Overlay").build()
    }
}
