/*
 * Lists the error codes for creating a NormeMex group, keeping each wire string in rawValue and
 * falling back to UNKNOWN__ for any code not listed.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * Supported errors codes
 */
enum class CreateNormeMexGroupErrorCode(val rawValue: String) {
    INVALID_INPUT("INVALID_INPUT"),
    ALREADY_EXISTS("ALREADY_EXISTS"),
    /**
     * Fallback only; it is left out of type and knownValues.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            "CreateNormeMexGroupErrorCode",
            listOf("INVALID_INPUT",
                "ALREADY_EXISTS")
        )

        fun knownValues(): Array<CreateNormeMexGroupErrorCode> = arrayOf(INVALID_INPUT,
            ALREADY_EXISTS)

        /**
         * Exact string match over all constants, so "ALREADY_EXISTS" gives ALREADY_EXISTS but
         * "already_exists" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): CreateNormeMexGroupErrorCode = values().find { it.rawValue == rawValue } ?:
                UNKNOWN__
    }
}
