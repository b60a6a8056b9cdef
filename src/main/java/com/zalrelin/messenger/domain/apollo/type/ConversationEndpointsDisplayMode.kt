/*
 * Enumerates display modes for conversation endpoints, keeping each constant's wire string in
 * rawValue and turning unmatched strings into the UNKNOWN__ fallback, which type and knownValues
 * leave out.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class ConversationEndpointsDisplayMode(val rawValue: String) {
    AUTOMATIC("AUTOMATIC"),
    /**
     * Should always show the conversation endpoints
     */
    ALWAYS("ALWAYS"),
    /**
     * Should never show the conversation endpoints
     */
    NEVER("NEVER"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            "ConversationEndpointsDisplayMode",
            listOf("AUTOMATIC",
                "ALWAYS",
                "NEVER")
        )

        fun knownValues(): Array<ConversationEndpointsDisplayMode> = arrayOf(AUTOMATIC,
            ALWAYS,
            NEVER)

        /**
         * Matching is exact and case-sensitive: "NEVER" gives NEVER, but "never" or any value not
         * listed here gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ConversationEndpointsDisplayMode = values().find { it.rawValue == rawValue } ?:
                UNKNOWN__
    }
}
