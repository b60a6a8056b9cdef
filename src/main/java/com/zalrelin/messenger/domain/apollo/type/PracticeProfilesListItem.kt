/*
 * Provides the PracticeProfilesListItem GraphQL object type, declared with no key fields or
 * interfaces.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class PracticeProfilesListItem {
    companion object {
        val type: ObjectType = ObjectType.Builder("PracticeProfilesListItem").build()
    }
}
