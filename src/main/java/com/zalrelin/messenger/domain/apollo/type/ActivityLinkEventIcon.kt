/*
 * Maps the GraphQL ActivityLinkEventIcon enum's four icons to Kotlin, and UNKNOWN__ absorbs any
 * icon string this client does not list.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

public enum class ActivityLinkEventIcon(public val rawValue: String) {
    SECURE("SECURE"),
    SMS("SMS"),
    VIDEO("VIDEO"),
    CALL("CALL"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("ActivityLinkEventIcon", listOf("SECURE",
                "SMS", "VIDEO", "CALL"))

        fun knownValues(): Array<ActivityLinkEventIcon> = arrayOf(
            SECURE,
            SMS,
            VIDEO,
            CALL,
        )

        /**
         * Compares against every constant's rawValue, so "VIDEO" yields VIDEO and a new icon such
         * as "CHAT" yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ActivityLinkEventIcon = values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
