/*
 * Declares the Page object type, built with no keys or interfaces.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class Page {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("Page").build()
    }
}
