/*
 * Maps outbound call route strings to enum constants, with UNKNOWN__ catching any string matching
 * no constant.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * Available options for outbound call routing.
 */
enum class OutboundCallRoute(
    val rawValue: String,
) {
    AUTOMATIC("AUTOMATIC"),
    PROXY_ONLY("PROXY_ONLY"),
    VOIP_ONLY("VOIP_ONLY"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType("OutboundCallRoute", listOf("AUTOMATIC", "PROXY_ONLY", "VOIP_ONLY"))

        /**
         * Excludes UNKNOWN__, matching the names listed in type.
         */
        fun knownValues(): Array<OutboundCallRoute> =
            arrayOf(AUTOMATIC, PROXY_ONLY, VOIP_ONLY)

        /**
         * For example "VOIP_ONLY" gives VOIP_ONLY, while "voip_only" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): OutboundCallRoute =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
