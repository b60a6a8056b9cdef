/*
 * Maps the GraphQL enum of issue statistic keys to Kotlin constants, each keeping its wire string
 * in rawValue; unmatched strings fall back to UNKNOWN__.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class VoiceCallQualityIssueStatKey(
    val rawValue: String
) {
    ISSUE_RING_CONFIGURATION(
        rawValue = "ISSUE_RING_CONFIGURATION"
    ),
    ISSUE_DND_ENABLED(
        rawValue = "ISSUE_DND_ENABLED"
    ),
    ISSUE_AUTO_REJECTED(
        rawValue = "ISSUE_AUTO_REJECTED"
    ),
    ISSUE_OTHER(
        rawValue = "ISSUE_OTHER"
    ),
    /**
     * Fallback for raw strings that match no other constant; it is left out of both type and
     * knownValues.
     */
    UNKNOWN__(
        rawValue = "UNKNOWN__"
    );

    companion object {
        val type: EnumType = EnumType("VoiceCallQualityIssueStatKey",
                listOf("ISSUE_RING_CONFIGURATION", "ISSUE_DND_ENABLED", "ISSUE_AUTO_REJECTED", "ISSUE_OTHER")
            )

        fun knownValues(): Array<VoiceCallQualityIssueStatKey> = arrayOf(
                ISSUE_RING_CONFIGURATION,
                ISSUE_DND_ENABLED,
                ISSUE_AUTO_REJECTED,
                ISSUE_OTHER
            )

        /**
         * Returns the enum constant of this type with the specified raw value, or UNKNOWN__ if there is no such constant.
         */
        fun safeValueOf(rawValue: String): VoiceCallQualityIssueStatKey = values().firstOrNull {
                    // Matching is exact and case-sensitive and checks every constant, UNKNOWN__
                    // included, so the literal string "UNKNOWN__" also maps to it.
                    it.rawValue == rawValue
                } ?: UNKNOWN__
    }
}
