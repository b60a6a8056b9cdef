package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class CancelWarmTransferErrorCode(val rawValue: String) {
    /**
     * Caller not active error
     */
    CALLER_NOT_ACTIVE("CALLER_NOT_ACTIVE"),
    /**
     * Not initiated error
     */
    NOT_INITIATED("NOT_INITIATED"),
    /**
     * Not allowed error
     */
    NOT_ALLOWED("NOT_ALLOWED"),
    /**
     * Call not active error
     */
    CALL_NOT_ACTIVE("CALL_NOT_ACTIVE"),
    /**
     * Callee not active error
     */
    CALLEE_NOT_ACTIVE("CALLEE_NOT_ACTIVE"),
    /**
     * An enum value that wasn't known to the version of the client when it was generated
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists the known raw values only; UNKNOWN__ is left out because it is a client-side
         * fallback.
         */
        val type: EnumType = EnumType("CancelWarmTransferErrorCode", listOf("CALLER_NOT_ACTIVE","NOT_INITIATED","NOT_ALLOWED","CALL_NOT_ACTIVE","CALLEE_NOT_ACTIVE"))

        /**
         * All the known values of this enum
         */
        fun knownValues(): Array<CancelWarmTransferErrorCode> = arrayOf(
            CALLER_NOT_ACTIVE,
            NOT_INITIATED,
            NOT_ALLOWED,
            CALL_NOT_ACTIVE,
            CALLEE_NOT_ACTIVE,
        )

        /**
         * Unmatched raw values map to UNKNOWN__ instead of throwing, so new server codes don't
         * crash parsing. Because values() includes UNKNOWN__, the literal "UNKNOWN__" also maps to
         * it.
         */
        fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
