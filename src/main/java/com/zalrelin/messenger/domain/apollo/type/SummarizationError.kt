/*
 * Maps summarization error codes from GraphQL responses to enum constants, and falls back to
 * UNKNOWN__ for any code the client does not list.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class SummarizationError(val rawValue: String) {
    TIMED_OUT("TIMED_OUT"),

    PROCESSING_FAILED("PROCESSING_FAILED"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("SummarizationError", listOf("TIMED_OUT",
                "PROCESSING_FAILED"))

        fun knownValues(): Array<SummarizationError> = arrayOf(
                TIMED_OUT,
                PROCESSING_FAILED
                )

        /**
         * Matching is exact and case-sensitive, so "timed_out" yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): SummarizationError = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
