/*
 * Maps the GraphQL enum ThreadQueryFlag onto Kotlin constants, each holding its raw wire string.
 * Decoding goes through safeValueOf, which returns UNKNOWN__ for any string it does not recognise.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

public enum class ThreadQueryFlag(public val rawValue: String) {
    UNREAD("UNREAD"),
    UNRESOLVED_PAGE("UNRESOLVED_PAGE"),
    UNTAGGED("UNTAGGED"),
    ARCHIVED("ARCHIVED"),
    ASSIGNED("ASSIGNED"),
    ASSIGNED_TO_ME("ASSIGNED_TO_ME"),
    STARRED("STARRED"),
    /**
     * Returned by safeValueOf for unknown raw values
     */
    UNKNOWN__("UNKNOWN__");

    public companion object {
        /**
         * Holds the seven schema names in declaration order, without UNKNOWN__, so the descriptor
         * matches knownValues.
         */
        public val type: EnumType = EnumType("ThreadQueryFlag", listOf("UNREAD", "UNRESOLVED_PAGE", "UNTAGGED", "ARCHIVED", "ASSIGNED", "ASSIGNED_TO_ME", "STARRED"))

        /**
         * All known values, without UNKNOWN__.
         */
        public fun knownValues(): Array<ThreadQueryFlag> = arrayOf(
          UNREAD,
          UNRESOLVED_PAGE,
          UNTAGGED,
          ARCHIVED,
          ASSIGNED,
          ASSIGNED_TO_ME,
          STARRED)

        /**
         * Compares rawValue exactly against each constant in turn; for example "unread" or an
         * empty string both give UNKNOWN__, never an exception.
         */
        public fun safeValueOf(rawValue: String): ThreadQueryFlag = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
