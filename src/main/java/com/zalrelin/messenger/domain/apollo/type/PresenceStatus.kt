package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class PresenceStatus(
    val rawValue: String,
) {
    VIEWING("VIEWING"),
    TYPING("TYPING"),
    /**
     * An enum value that can be returned by the server if this version of the client
     * is unaware of it.
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType(
                "PresenceStatus",
                listOf(
                    "VIEWING",
                    "TYPING",
                ),
            )

        /**
         * Lists only the schema values; UNKNOWN__ is left out because the server never defines it.
         */
        fun knownValues(): Array<PresenceStatus> =
            arrayOf(
                VIEWING,
                TYPING,
            )

        /**
         * Compares raw strings exactly. An unrecognized or empty value yields UNKNOWN__ rather
         * than an exception, so an unknown presence state from the server doesn't break parsing.
         */
        fun safeValueOf(rawValue: String): PresenceStatus =
            values().firstOrNull {
                it.rawValue == rawValue
            } ?: UNKNOWN__
    }
}
