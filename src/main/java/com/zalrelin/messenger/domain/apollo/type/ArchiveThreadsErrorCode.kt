/*
 * Represents archive-thread error codes, where PLACEHOLDER is the only declared value and
 * UNKNOWN__ absorbs any other string the server returns.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class ArchiveThreadsErrorCode(
    val rawValue: String,
) {
    /**
     * Placeholder value; no real error codes are defined.
     */
    PLACEHOLDER(rawValue = "PLACEHOLDER"),
    UNKNOWN__(rawValue = "UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType(
                "ArchiveThreadsErrorCode",
                listOf(
                    "PLACEHOLDER",
                ),
            )

        fun knownValues() = arrayOf(PLACEHOLDER)

        /**
         * Exact match on rawValue: "PLACEHOLDER" returns PLACEHOLDER, and any other input, such as
         * a new code, returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ArchiveThreadsErrorCode = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
