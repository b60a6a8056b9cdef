/*
 * Maps the GraphQL enum LayoutContainerType onto Kotlin constants, keeping the schema's own
 * UNKNOWN apart from the fallback UNKNOWN__.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class LayoutContainerType(val rawValue: String) {
    INTAKE("INTAKE"),
    REVIEW("REVIEW"),
    UNKNOWN("UNKNOWN"),
    UNKNOWN__("UNKNOWN__");


    companion object {
        val type: EnumType = EnumType("LayoutContainerType",
                listOf("INTAKE", "REVIEW", "UNKNOWN")
        )


        fun knownValues(): Array<LayoutContainerType> {
            return arrayOf(INTAKE, REVIEW, UNKNOWN)
        }

        /**
         * Case-sensitive match: "UNKNOWN" gives UNKNOWN, but "intake" or any undeclared string
         * gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): LayoutContainerType {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
