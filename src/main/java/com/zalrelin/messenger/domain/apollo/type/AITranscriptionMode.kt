/*
 * Maps the GraphQL AITranscriptionMode enum to Kotlin and keeps each value's schema string, so an
 * unrecognized string falls back to UNKNOWN__ instead of failing.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

public enum class AITranscriptionMode(public val rawValue: String) {
    DISABLED("DISABLED"),
    TRANSCRIBE_ONLY("TRANSCRIBE_ONLY"),
    TRANSCRIBE_AND_SUMMARIZE("TRANSCRIBE_AND_SUMMARIZE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("AITranscriptionMode", listOf("DISABLED",
                "TRANSCRIBE_ONLY", "TRANSCRIBE_AND_SUMMARIZE"))

        fun knownValues(): Array<AITranscriptionMode> = arrayOf(
            DISABLED,
            TRANSCRIBE_ONLY,
            TRANSCRIBE_AND_SUMMARIZE,
        )

        /**
         * Scans every constant for an exact rawValue match, so "TRANSCRIBE_ONLY" yields
         * TRANSCRIBE_ONLY and "OFF" yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): AITranscriptionMode = values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
