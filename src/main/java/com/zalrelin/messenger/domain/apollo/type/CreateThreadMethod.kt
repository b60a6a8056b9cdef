/*
 * Maps the thread-creation method values of the GraphQL schema to a Kotlin enum, each constant
 * keeping its schema string in rawValue; safeValueOf turns any unlisted string into UNKNOWN__
 * instead of failing.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class CreateThreadMethod(
    val rawValue: String,
) {
    CALL("CALL"),
    SECURE("SECURE"),
    NOTE("NOTE"),
    SMS("SMS"),
    EMAIL("EMAIL"),
    VIDEO("VIDEO"),
    TEAM("TEAM"),
    FAX("FAX"),
    STANDARD_CONVERSATION("STANDARD_CONVERSATION"),
    CONVERSATION("CONVERSATION"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * Schema type descriptor whose list holds the ten real values and leaves out UNKNOWN__,
         * the same set that knownValues returns.
         */
        val type: EnumType = EnumType(
            "CreateThreadMethod",
            listOf(
                "CALL",
                "SECURE",
                "NOTE",
                "SMS",
                "EMAIL",
                "VIDEO",
                "TEAM",
                "FAX",
                "STANDARD_CONVERSATION",
                "CONVERSATION"
            )
        )

        /**
         * All values except [UNKNOWN__]
         */
        fun knownValues(): Array<CreateThreadMethod> = arrayOf(
            CALL,
            SECURE,
            NOTE,
            SMS,
            EMAIL,
            VIDEO,
            TEAM,
            FAX,
            STANDARD_CONVERSATION,
            CONVERSATION
        )

        /**
         * Linear scan over values(), which includes UNKNOWN__; "FAX" gives FAX, an unlisted
         * "PIGEON" falls through to UNKNOWN__, and the literal "UNKNOWN__" also matches UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): CreateThreadMethod = values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
