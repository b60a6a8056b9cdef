package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class ProvisionPhoneNumberErrorCode(val rawValue: String) {
    UNAVAILABLE("UNAVAILABLE"),
    BLOCKED("BLOCKED"),
    /**
     * An enum value that can be returned by the server if this version of the client
     * is unaware of it.
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType(
            "ProvisionPhoneNumberErrorCode",
            listOf(
                "UNAVAILABLE",
                "BLOCKED",
            )
        )
        /**
         * Omits UNKNOWN__, which exists only on the client as a fallback.
         */
        fun knownValues(): Array<ProvisionPhoneNumberErrorCode> = arrayOf(
            UNAVAILABLE,
            BLOCKED,
        )

        /**
         * Exact string match. Unrecognized codes, including empty strings, fall back to UNKNOWN__,
         * so callers must handle that case alongside UNAVAILABLE and BLOCKED.
         */
        fun safeValueOf(rawValue: String): ProvisionPhoneNumberErrorCode = values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
