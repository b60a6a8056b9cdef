/*
 * Exposes only the schema descriptor for the PhoneTree object type.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class PhoneTree {

    companion object {
        val type: ObjectType = ObjectType.Builder("PhoneTree").build()
    }
}
