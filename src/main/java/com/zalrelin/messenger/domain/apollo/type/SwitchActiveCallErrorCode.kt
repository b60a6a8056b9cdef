/*
 * Maps error codes for switching an active call to enum constants, with UNKNOWN__ catching any
 * code the client does not recognize.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class SwitchActiveCallErrorCode(val rawValue: String) {
    CALL_NOT_ACTIVE("CALL_NOT_ACTIVE"),

    TARGET_CALL_NOT_ACTIVE("TARGET_CALL_NOT_ACTIVE"),

    NOT_ALLOWED("NOT_ALLOWED"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists only the three server-defined values, leaving out UNKNOWN__ just as knownValues
         * does.
         */
        val type: EnumType = EnumType("SwitchActiveCallErrorCode", listOf("CALL_NOT_ACTIVE",
                "TARGET_CALL_NOT_ACTIVE",
                "NOT_ALLOWED"))

        fun knownValues(): Array<SwitchActiveCallErrorCode> = arrayOf(
                CALL_NOT_ACTIVE,
                TARGET_CALL_NOT_ACTIVE,
                NOT_ALLOWED
                )

        fun safeValueOf(rawValue: String): SwitchActiveCallErrorCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
