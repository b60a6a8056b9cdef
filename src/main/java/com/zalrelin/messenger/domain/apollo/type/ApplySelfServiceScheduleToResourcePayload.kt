/*
 * Holds only the GraphQL object type descriptor for this payload; instances carry no fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ApplySelfServiceScheduleToResourcePayload {
    companion object {
        val type: ObjectType = ObjectType.Builder("ApplySelfServiceScheduleToResourcePayload").build()
    }
}
