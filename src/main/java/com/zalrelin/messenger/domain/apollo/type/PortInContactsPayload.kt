/*
 * Exposes only the schema descriptor for the PortInContactsPayload object type, with nothing else
 * configured.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class PortInContactsPayload {

    companion object {
        val type: ObjectType = ObjectType.Builder("PortInContactsPayload").build()
    }
}
