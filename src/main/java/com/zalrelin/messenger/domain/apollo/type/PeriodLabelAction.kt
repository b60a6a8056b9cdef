/*
 * Exposes only the schema descriptor for the PeriodLabelAction object type.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class PeriodLabelAction {

    companion object {
        val type: ObjectType = ObjectType.Builder("PeriodLabelAction").build()
    }
}
