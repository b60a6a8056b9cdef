package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Information about pagination in a connection.
 */
class PageInfo {
    /**
     * Carries only the schema type name "PageInfo", with no key fields.
     */
    companion object {
        val type: ObjectType =
            ObjectType.Builder("PageInfo").build()
    }
}
