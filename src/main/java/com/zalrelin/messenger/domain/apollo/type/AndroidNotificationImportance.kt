/*
 * Maps the notification importance levels sent as GraphQL enum strings to Kotlin constants, with
 * UNKNOWN__ catching any string not declared here.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * The possible importance levels for 'AndroidNotificationChannel's.
 */
enum class AndroidNotificationImportance(
    val rawValue: String,
) {
    UNSPECIFIED(rawValue = "UNSPECIFIED"),
    NONE(rawValue = "NONE"),
    MIN(rawValue = "MIN"),
    LOW(rawValue = "LOW"),
    DEFAULT(rawValue = "DEFAULT"),
    HIGH(rawValue = "HIGH"),
    UNKNOWN__(rawValue = "UNKNOWN__"),
    ;

    companion object {
        /**
         * Lists the six names the schema declares; UNKNOWN__ is not among them.
         */
        val type: EnumType =
            EnumType(
                "AndroidNotificationImportance",
                listOf(
                    "UNSPECIFIED",
                    "NONE",
                    "MIN",
                    "LOW",
                    "DEFAULT",
                    "HIGH",
                ),
            )

        fun knownValues() = arrayOf(UNSPECIFIED, NONE, MIN, LOW, DEFAULT, HIGH)

        /**
         * Case-sensitive scan of every entry: "HIGH" gives HIGH, while "high" or a newly added
         * server value gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): AndroidNotificationImportance = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
