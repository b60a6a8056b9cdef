/*
 * Carries only the Apollo ObjectType for the scheduled message update payload.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class UpdateScheduledMessagePayload {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "UpdateScheduledMessagePayload").build()
    }
}
