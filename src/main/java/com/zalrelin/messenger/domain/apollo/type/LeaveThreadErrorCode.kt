package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class LeaveThreadErrorCode(val rawValue: String) {
    PLACEHOLDER("PLACEHOLDER"),

    /**
     * An enum value that represents any value that may be returned from the server that this client is unaware of.
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType = EnumType(
            name = "LeaveThreadErrorCode",
            values = listOf("PLACEHOLDER"),
        )

        fun knownValues(): Array<LeaveThreadErrorCode> = arrayOf(
            PLACEHOLDER,
        )

        /**
         * Unmatched raw strings, including one equal to "UNKNOWN__" only by a server adding it,
         * map to UNKNOWN__ rather than throwing like valueOf would.
         */
        fun safeValueOf(rawValue: String): LeaveThreadErrorCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
