/*
 * Exposes the AssociateThreadsWithEntityPayload object type descriptor, created once as a
 * companion value.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class AssociateThreadsWithEntityPayload {
    companion object {
        val type: ObjectType = ObjectType.Builder("AssociateThreadsWithEntityPayload").build()
    }
}
