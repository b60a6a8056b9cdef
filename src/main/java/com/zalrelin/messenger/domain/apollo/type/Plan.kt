/*
 * Mirrors the Plan schema enum with four known values; safeValueOf decodes raw strings and falls
 * back to UNKNOWN__ for any unlisted value.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class Plan(val rawValue: String) {
    SOLO("SOLO"),
    SOLUTION("SOLUTION"),
    BASIC("BASIC"),
    COMMUNICATOR("COMMUNICATOR"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun knownValues(): Array<Plan> {
            return arrayOf(SOLO, SOLUTION, BASIC, COMMUNICATOR)
        }

        fun safeValueOf(rawValue: String): Plan {
            // For example, "SOLO" returns SOLO, while "PRO" matches nothing and returns UNKNOWN__.
            return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }

        val type: EnumType = EnumType("Plan", listOf("SOLO", "SOLUTION", "BASIC", "COMMUNICATOR"))
    }
}
