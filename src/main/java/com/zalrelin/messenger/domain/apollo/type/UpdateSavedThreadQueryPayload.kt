/*
 * Exposes only an Apollo ObjectType named after this payload, with no instance members.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class UpdateSavedThreadQueryPayload {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "UpdateSavedThreadQueryPayload").build()
    }
}
