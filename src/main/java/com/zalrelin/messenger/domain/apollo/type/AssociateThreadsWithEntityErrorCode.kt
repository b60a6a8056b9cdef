/*
 * Maps the string codes of this error enum to Kotlin constants, and falls back to UNKNOWN__ for
 * any code the client does not recognize.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class AssociateThreadsWithEntityErrorCode(val rawValue: kotlin.String) {
    NOT_FOUND(rawValue = "NOT_FOUND"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * UNKNOWN__ is absent from this list and from knownValues, so it is never treated as a
         * schema value.
         */
        val type: EnumType = EnumType(name = "AssociateThreadsWithEntityErrorCode",
            values = listOf("NOT_FOUND")
        )

        fun knownValues(): Array<AssociateThreadsWithEntityErrorCode> = arrayOf(AssociateThreadsWithEntityErrorCode.NOT_FOUND)

        /**
         * Scans values() in declaration order: "NOT_FOUND" gives NOT_FOUND, while an unrecognized
         * string such as "GONE" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: kotlin.String): AssociateThreadsWithEntityErrorCode {
            return values().firstOrNull {
                it.rawValue == rawValue
            } ?: UNKNOWN__
        }
    }
}
