/*
 * Exposes only the schema descriptor for the PortInContactsRequestDraft object type, built with
 * default settings.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class PortInContactsRequestDraft {

    companion object {
        val type: ObjectType = ObjectType.Builder("PortInContactsRequestDraft").build()
    }
}
