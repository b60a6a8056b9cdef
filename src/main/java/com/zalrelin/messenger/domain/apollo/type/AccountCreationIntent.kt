/*
 * Maps the GraphQL AccountCreationIntent enum to Kotlin, where UNKNOWN is a real schema value,
 * separate from the UNKNOWN__ fallback for unrecognized strings.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

public enum class AccountCreationIntent(public val rawValue: String) {
    UNKNOWN("UNKNOWN"),
    PATIENT("PATIENT"),
    PROVIDER("PROVIDER"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("AccountCreationIntent", listOf("UNKNOWN",
                "PATIENT", "PROVIDER"))

        fun knownValues(): Array<AccountCreationIntent> = arrayOf(
            UNKNOWN,
            PATIENT,
            PROVIDER,
        )

        /**
         * Matching is exact and case-sensitive, so "UNKNOWN" yields UNKNOWN while "unknown" yields
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): AccountCreationIntent = values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
