/*
 * Holds no data, only the GraphQL object type descriptor registered under this name.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class VoiceCallQualityStatsPayload {
    companion object {
        val type: ObjectType = ObjectType.Builder("VoiceCallQualityStatsPayload").build()
    }
}
