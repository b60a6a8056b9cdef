/*
 * Exposes only the schema descriptor for the PortInContact object type.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class PortInContact {

    companion object {
        val type: ObjectType = ObjectType.Builder("PortInContact").build()
    }
}
