/*
 * Carries no data itself; its companion only exposes the GraphQL object type descriptor named
 * CreateNormeMexGroupPayload.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The payload for createNormeMexGroup
 */
class CreateNormeMexGroupPayload {
    companion object {
        val type: ObjectType = ObjectType.Builder("CreateNormeMexGroupPayload").build()
    }
}
