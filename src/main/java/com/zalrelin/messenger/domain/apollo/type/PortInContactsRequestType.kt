package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class PortInContactsRequestType(val rawValue: String) {
    PHONE("PHONE"),
    FAX("FAX"),
    /**
     * An enum value that can be returned by the server if this version of the client
     * is unaware of it.
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType(
            "PortInContactsRequestType",
            listOf(
                "PHONE",
                "FAX",
            )
        )
        /**
         * Excludes UNKNOWN__, which is client-only and never sent as a schema value.
         */
        fun knownValues(): Array<PortInContactsRequestType> = arrayOf(
            PHONE,
            FAX,
        )

        /**
         * Matches the exact raw string, case-sensitive. Any value not listed, including an empty
         * string, maps to UNKNOWN__ instead of throwing, so newer server values still parse.
         */
        fun safeValueOf(rawValue: String): PortInContactsRequestType = values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
