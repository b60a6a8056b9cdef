package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * OverrideScheduleResourceAssociationActiveActionPayload represents the result of overriding
 * a schedule resources active action.
 */
class OverrideScheduleResourceAssociationActiveActionPayload {
    companion object {
        /**
         * Holds only the schema type name for the payload; its fields live in the generated
         * operation models.
         */
        val type: ObjectType =
            ObjectType.Builder("OverrideScheduleResourceAssociationActiveActionPayload").build()
    }
}
