/*
 * Maps the GraphQL enum InboundCallRouteMobile onto Kotlin constants, each carrying its schema
 * string, with UNKNOWN__ standing in for any string the schema list does not name.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class InboundCallRouteMobile(val rawValue: String) {
    CELLULAR("CELLULAR"),
    SOFTPHONE("SOFTPHONE"),
    DO_NOT_RING("DO_NOT_RING"),
    UNKNOWN__("UNKNOWN__");

    companion object {
         val type: EnumType = EnumType(
        "InboundCallRouteMobile", listOf(
        "CELLULAR", "SOFTPHONE", "DO_NOT_RING"
    ))

        fun knownValues(): Array<InboundCallRouteMobile> {
            return arrayOf(
        CELLULAR, SOFTPHONE, DO_NOT_RING)
        }

        /**
         * Scans every constant, UNKNOWN__ included; for example "SOFTPHONE" yields SOFTPHONE,
         * while an unlisted string yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): InboundCallRouteMobile {
          return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
