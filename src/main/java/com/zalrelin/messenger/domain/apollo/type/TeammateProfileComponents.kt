/*
 * Holds just a GraphQL object type descriptor named TeammateProfileComponents, with no key fields
 * or interfaces.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class TeammateProfileComponents(
) {
    companion object {
        val type: ObjectType = ObjectType.Builder("TeammateProfileComponents").build()
    }
}
