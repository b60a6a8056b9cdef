/*
 * Maps the GraphQL enum ThreadTypeIndicator onto Kotlin constants, each with its raw wire string.
 * Strings are decoded with safeValueOf, which yields UNKNOWN__ for unmatched input; NONE is an
 * ordinary schema value and is never used as that fallback.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

public enum class ThreadTypeIndicator(public val rawValue: String) {
    NONE("NONE"),
    GROUP("GROUP"),
    LOCK("LOCK"),
    NOTES("NOTES"),
    SUPPORT("SUPPORT"),
    CALL("CALL"),
    SMS("SMS"),
    VIDEO("VIDEO"),
    CHAT("CHAT"),
    FAX("FAX"),
    MAIL("MAIL"),
    /**
     * Returned by safeValueOf for unknown raw values
     */
    UNKNOWN__("UNKNOWN__");

    public companion object {
        /**
         * Holds the eleven schema names in declaration order; UNKNOWN__ is excluded, matching
         * knownValues.
         */
        public val type: EnumType = EnumType("ThreadTypeIndicator", listOf("NONE", "GROUP", "LOCK", "NOTES", "SUPPORT", "CALL", "SMS", "VIDEO", "CHAT", "FAX", "MAIL"))

        /**
         * All known values, without UNKNOWN__.
         */
        public fun knownValues(): Array<ThreadTypeIndicator> = arrayOf(
          NONE,
          GROUP,
          LOCK,
          NOTES,
          SUPPORT,
          CALL,
          SMS,
          VIDEO,
          CHAT,
          FAX,
          MAIL)

        /**
         * Scans values() for an exact, case-sensitive rawValue match; for example "MAIL" gives
         * MAIL, while "mail" gives UNKNOWN__.
         */
        public fun safeValueOf(rawValue: String): ThreadTypeIndicator = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
