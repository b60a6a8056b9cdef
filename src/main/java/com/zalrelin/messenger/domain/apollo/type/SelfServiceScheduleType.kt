/*
 * Holds the schedule types as enum constants keyed by their GraphQL string. safeValueOf matches on
 * rawValue and returns UNKNOWN__ for any other string, so an unexpected value does not fail
 * parsing.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class SelfServiceScheduleType(
    val rawValue: String,
) {
    PERSONAL("PERSONAL"),
    ORGANIZATION("ORGANIZATION"),
    TEAMMATE("TEAMMATE"),
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType(
            name = "SelfServiceScheduleType",
            values = listOf("PERSONAL", "ORGANIZATION", "TEAMMATE")
        )

        /**
         * Excludes UNKNOWN__, matching the list in type.
         */
        fun knownValues(): Array<SelfServiceScheduleType> = arrayOf(
            PERSONAL,
            ORGANIZATION,
            TEAMMATE,
        )

        fun safeValueOf(rawValue: String): SelfServiceScheduleType = SelfServiceScheduleType.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
